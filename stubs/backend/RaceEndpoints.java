// Stands in for the app server's race endpoints.
package backend;

import com.google.gson.JsonObject;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Races between a sponsor and a challenger: invite codes, the fund each side pays (one yuan a day),
 * status by dates and payment, the rival's snapshots (a nudge allowed once both have paid), and the nudges ("informs") sent to the rival.
 */
public class RaceEndpoints {
    /** Races by id, oldest first. */
    static final Map<String, Race> races = new LinkedHashMap<>();
    /** Nudges by id. */
    static final Map<String, Inform> informs = new HashMap<>();
    /** Recorded voice nudges by inform id. */
    static final Map<String, byte[]> sounds = new HashMap<>();
    static final List<String> informWords = new ArrayList<>();
    static {
        informWords.add("今天锻炼了吗？");
        informWords.add("别偷懒，快去锻炼！");
        informWords.add("我已经练完了，你呢？");
    }
    private static final Random random = new Random();

    static class Race {
        String id, inviteCode, raceType;
        long sponsorId;
        Long challengerId;
        Date startDate, endDate, createTime = new Date();
        int duration;
        boolean sponsorPaid, challengerPaid;
    }

    static class Inform {
        String id, raceId, raceDate, messageType, message;
        long informerId, reportUserId;
    }

    static void register(Map<String, Endpoint> routes) {
        routes.put("race/getInformWords", r -> informWords);
        routes.put("race/getRaceList", r -> {
            long me = r.userId();
            List<Object> rows = new ArrayList<>();
            for (Race race : races.values()) {
                if (race.sponsorId == me || Long.valueOf(me).equals(race.challengerId)) rows.add(0, json(r, race, me));
            }
            return BackendServer.page(rows, r.intParam("start", 0), r.intParam("size", 20));
        });
        routes.put("race/getUserRaceList", r -> {
            long me = r.userId();
            long owner = Long.parseLong(r.param("userId"));
            List<Object> rows = new ArrayList<>();
            for (Race race : races.values()) {
                if (race.sponsorId == owner && race.sponsorPaid && race.challengerId == null && "PUBLIC".equals(race.raceType)
                        && "30_SPONSOR_READY".equals(status(race))) rows.add(0, json(r, race, me));
            }
            return BackendServer.page(rows, r.intParam("start", 0), r.intParam("size", 20));
        });
        routes.put("race/createInvite", RaceEndpoints::create);
        routes.put("race/getRaceByInviteCode", r -> json(r, joinable(r), r.userId()));
        routes.put("race/joinInvite", r -> {
            Race race = joinable(r);
            race.challengerId = r.userId();
            r.state.log("race " + race.id + " joined by " + race.challengerId);
            return json(r, race, r.userId());
        });
        routes.put("race/findCoach", r -> {
            List<BackendState.User> rows = new ArrayList<>();
            for (long id : r.state.coaches) {
                BackendState.User u = r.state.user(id);
                if (u != null && id != r.userId() && sexMatches(u, r.param("gender"))) rows.add(u);
            }
            return rows;
        });
        routes.put("race/findUser", r -> {
            long me = r.userId();
            List<BackendState.User> rows = new ArrayList<>();
            for (BackendState.User u : r.state.users.values()) {
                if (u.id != me && !r.state.coaches.contains(u.id) && sexMatches(u, r.param("gender"))) rows.add(u);
            }
            return BackendServer.page(rows, r.intParam("start", 0), r.intParam("size", 20));
        });
        routes.put("race/getOtherUserSnapshots", r -> {
            Race race = party(r, r.param("raceId"));
            Long rival = rivalOf(race, r.userId());
            if (rival == null) return BackendServer.page(new ArrayList<>(), 0, r.intParam("size", 20));
            Map<String, Object> page = PractiseEndpoints.page(r, rival, null);
            for (Object day : (List<?>) page.get("rows")) {
                ((JsonObject) day).addProperty("canInformant", String.valueOf(race.challengerPaid));
            }
            return page;
        });
        routes.put("race/informUser", r -> {
            String text = r.param("message");
            if (text == null || text.trim().isEmpty()) throw new ApiError(400, "消息不能为空");
            inform(r, "TEXT", text);
            return null;
        });
        routes.put("race/informUserBySound", r -> {
            byte[] file = r.file("file");
            if (file == null || file.length == 0) throw new ApiError(400, "语音消息不能为空");
            Inform inform = inform(r, "SOUND", null);
            sounds.put(inform.id, file);
            inform.message = "http://" + r.header("Host") + "/v1/race/informSound?id=" + inform.id;
            return null;
        });
        routes.put("race/informSound", r -> {
            byte[] bytes = sounds.get(r.param("id"));
            if (bytes == null) throw new ApiError(404, "语音不存在");
            return new RawBody(bytes, "audio/amr", r.param("id") + ".amr");
        });
        routes.put("race/getRaceInformant", r -> {
            Inform inform = informs.get(r.param("raceInformantId"));
            long me = r.userId();
            if (inform == null || (inform.reportUserId != me && inform.informerId != me)) throw new ApiError(404, "督乐消息不存在");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("messageType", inform.messageType);
            m.put("message", inform.message);
            m.put("informerId", String.valueOf(inform.informerId));
            m.put("informer", r.state.user(inform.informerId));
            m.put("reportUserId", String.valueOf(inform.reportUserId));
            m.put("raceId", inform.raceId);
            m.put("raceDate", inform.raceDate + " 00:00:00");
            return m;
        });
    }

    /** The fund one side of the race pays: one yuan a day (the wallet's RACE_FUND order of the race id). */
    public static double fund(String raceId) throws ApiError {
        return race(raceId).duration;
    }

    /** Records that the user paid his side's fund of the race (the wallet calls it for a paid RACE_FUND order). */
    public static void fundPaid(BackendState state, String raceId, long userId) throws ApiError {
        Race race = race(raceId);
        if (race.sponsorId == userId) race.sponsorPaid = true;
        else if (Long.valueOf(userId).equals(race.challengerId)) race.challengerPaid = true;
        else throw new ApiError(403, "不是这个合练的成员");
        state.log("race " + raceId + " fund paid by " + userId);
    }

    static Race race(String id) throws ApiError {
        Race race = races.get(id);
        if (race == null) throw new ApiError(404, "合练不存在");
        return race;
    }

    static Object create(Request r) throws ApiError {
        int duration = r.intParam("duration", 0);
        if (duration != 10 && duration != 20 && duration != 30) throw new ApiError(400, "合练天数只能是10、20或30天");
        String type = r.param("raceType");
        if (!"PUBLIC".equals(type) && !"PRIVATE".equals(type)) throw new ApiError(400, "请选择是否公开");
        Date start;
        try {
            start = new SimpleDateFormat("yyyy-MM-dd").parse(String.valueOf(r.param("startDate")));
        } catch (ParseException e) {
            throw new ApiError(400, "开始日期无效");
        }
        Date today = today();
        if (!start.after(today) || start.after(addDays(today, 7))) throw new ApiError(400, "开始日期须在今天之后的7天之内");
        Race race = new Race();
        race.id = String.valueOf(r.state.nextId());
        race.sponsorId = r.userId();
        race.duration = duration;
        race.raceType = type;
        race.startDate = start;
        race.endDate = addDays(start, duration - 1);
        do {
            race.inviteCode = String.format("%06d", random.nextInt(1000000));
        } while (byCode(race.inviteCode) != null);
        races.put(race.id, race);
        r.state.log("race " + race.id + " created by " + race.sponsorId + " code " + race.inviteCode);
        return json(r, race, race.sponsorId);
    }

    /** The race of the request's inviteCode, if the user may join it; else the refusal. */
    static Race joinable(Request r) throws ApiError {
        long me = r.userId();
        Race race = byCode(r.param("inviteCode"));
        if (race == null) throw new ApiError(404, "邀请码不存在");
        if (race.sponsorId == me) throw new ApiError(400, "不能加入自己发起的合练");
        if (!race.sponsorPaid) throw new ApiError(400, "发起人还未支付合练基金");
        if (race.challengerId != null && !(race.challengerId == me && !race.challengerPaid)) throw new ApiError(400, "邀请码已被使用");
        if (!today().before(race.startDate)) throw new ApiError(400, "合练已过期");
        return race;
    }

    static Race byCode(String code) {
        for (Race race : races.values()) {
            if (race.inviteCode.equals(code)) return race;
        }
        return null;
    }

    /** A race of the user; else 404. */
    static Race party(Request r, String raceId) throws ApiError {
        Race race = race(raceId);
        long me = r.userId();
        if (race.sponsorId != me && !Long.valueOf(me).equals(race.challengerId)) throw new ApiError(404, "合练不存在");
        return race;
    }

    static Long rivalOf(Race race, long me) {
        return race.sponsorId == me ? race.challengerId : Long.valueOf(race.sponsorId);
    }

    /** A nudge to the user's rival in the race, for the day raceDate; the rival gets a DULE line in his chat. */
    static Inform inform(Request r, String type, String text) throws ApiError {
        Race race = party(r, r.param("raceId"));
        Long rival = rivalOf(race, r.userId());
        if (rival == null || !race.challengerPaid) throw new ApiError(400, "合练还没有对手");
        Inform inform = new Inform();
        inform.id = String.valueOf(r.state.nextId());
        inform.raceId = race.id;
        inform.raceDate = String.valueOf(r.param("raceDate"));
        inform.messageType = type;
        inform.message = text;
        inform.informerId = r.userId();
        inform.reportUserId = rival;
        informs.put(inform.id, inform);
        BackendState.Message line = new BackendState.Message();
        line.id = String.valueOf(r.state.nextId());
        line.senderId = String.valueOf(inform.informerId);
        line.messageType = "DULE";
        line.message = "督乐一下";
        line.linkUrl = inform.id;
        r.state.messages.computeIfAbsent(rival, k -> new ArrayList<>()).add(line);
        r.state.log("inform " + inform.id + " (" + type + ") from " + inform.informerId + " to " + rival);
        return inform;
    }

    /** Status by dates and payment. */
    static String status(Race race) {
        Date today = today();
        if (race.challengerId == null || !race.challengerPaid) {
            if (!today.before(race.startDate)) return "50_EXPIRED";
            return race.challengerId == null ? "30_SPONSOR_READY" : "35_WAIT_CHALLENGER_PAY";
        }
        if (today.before(race.startDate)) return "20_ALL_READY";
        return today.after(race.endDate) ? "40_FINISH" : "10_UNDERWAY";
    }

    /** The race as model.Race reads it, seen by the viewer: rival is the other side, rivalSnapshots his latest pictures in the race. */
    static Map<String, Object> json(Request r, Race race, long viewer) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", race.id);
        m.put("startDate", race.startDate);
        m.put("endDate", race.endDate);
        m.put("createTime", race.createTime);
        m.put("duration", race.duration);
        String status = status(race);
        m.put("status", status);
        m.put("raceMoney", (double) race.duration);
        m.put("winMoney", 0.0);
        m.put("sponsorId", String.valueOf(race.sponsorId));
        m.put("sponsor", r.state.user(race.sponsorId));
        if (race.challengerId != null) m.put("challengerId", String.valueOf(race.challengerId));
        Long rival = rivalOf(race, viewer);
        if (rival != null) m.put("rival", r.state.user(rival));
        m.put("inviteCode", race.inviteCode);
        if ("10_UNDERWAY".equals(status)) m.put("currentIndex", (int) ((today().getTime() - race.startDate.getTime()) / 86400000L) + 1);
        List<String> pictures = new ArrayList<>();
        if (rival != null) {
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
            for (Map.Entry<String, List<PractiseEndpoints.Snapshot>> e : PractiseEndpoints.snapshotsOf(rival).entrySet()) {
                if (e.getKey().compareTo(day.format(race.startDate)) < 0 || e.getKey().compareTo(day.format(race.endDate)) > 0) continue;
                for (PractiseEndpoints.Snapshot s : e.getValue()) pictures.add(s.snapshotUrl);
            }
        }
        m.put("rivalSnapshots", pictures);
        return m;
    }

    static boolean sexMatches(BackendState.User u, String gender) {
        return gender == null || gender.isEmpty() || gender.equals(u.sex);
    }

    static Date today() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    static Date addDays(Date d, int days) {
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        c.add(Calendar.DAY_OF_MONTH, days);
        return c.getTime();
    }
}
