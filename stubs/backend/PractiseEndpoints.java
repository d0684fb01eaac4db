// Stands in for the app server's practise endpoints.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

class PractiseEndpoints {
    /** Uploaded snapshots by user id and exercise date. */
    static final Map<Long, Map<String, List<Snapshot>>> snapshots = new HashMap<>();
    /** Uploaded picture bytes by snapshot id. */
    static final Map<Long, byte[]> pictures = new HashMap<>();

    static class Snapshot {
        long id;
        String actionName, snapshotUrl, snapshotPreviewUrl, snapshotTime, snapshotFileName;
    }

    static void register(Map<String, Endpoint> routes) {
        routes.put("exercise/getDownloadFileSize", r -> {
            Map<String, Object> size = new LinkedHashMap<>();
            size.put("totalSize", String.format(Locale.US, "%.2fM", zip(r, dayJson(r)).length / 1048576.0));
            return size;
        });
        routes.put("exercise/downloadExerciseData", r -> {
            JsonObject day = dayJson(r);
            return new RawBody(zip(r, day), "application/zip", day.get("exerciseDate").getAsString() + ".zip");
        });
        routes.put("exercise/uploadExerciseData", PractiseEndpoints::upload);
        routes.put("exercise/getUserExerciseSnapshot", r -> page(r, r.userId(), null));
        routes.put("exercise/deleteUserExerciseSnapshot", r -> {
            String url = r.param("snapshotUrl");
            for (List<Snapshot> list : snapshotsOf(r.userId()).values()) {
                for (Snapshot s : list) {
                    if (s.snapshotUrl.equals(url)) {
                        list.remove(s);
                        pictures.remove(s.id);
                        return null;
                    }
                }
            }
            throw new ApiError(404, "快照不存在");
        });
        routes.put("exercise/snapshot", r -> {
            byte[] bytes = pictures.get(Long.parseLong(r.param("id")));
            if (bytes == null) throw new ApiError(404, "快照不存在");
            return new RawBody(bytes, "image/jpeg", r.param("id") + ".jpeg");
        });
    }

    /** The user's plan day named by userExercisePlanId and exerciseDate, with its sections and actions. */
    static JsonObject dayJson(Request r) throws ApiError {
        BackendState.Plan plan = r.state.plans.get(r.userId());
        if (plan == null || !plan.id.equals(r.param("userExercisePlanId"))) throw new ApiError(404, "没有这个锻炼计划");
        for (BackendState.PlanDay day : plan.days) {
            if (day.exerciseDate.equals(r.param("exerciseDate"))) {
                JsonObject json = BackendServer.GSON.toJsonTree(day).getAsJsonObject();
                json.addProperty("userId", String.valueOf(r.userId()));
                return json;
            }
        }
        throw new ApiError(404, "这一天没有锻炼");
    }

    /** data.json of the day plus a small media file for each resource and preview the client lacks. */
    static byte[] zip(Request r, JsonObject day) throws ApiError {
        Set<String> clientFiles = new LinkedHashSet<>();
        if (r.param("clientFiles") != null) clientFiles.addAll(Arrays.asList(r.param("clientFiles").split("[,;|]")));
        Set<String> media = new LinkedHashSet<>();
        collect(day, media);
        media.removeAll(clientFiles);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.setLevel(0);
            zip.putNextEntry(new ZipEntry("data.json"));
            zip.write(day.toString().getBytes(StandardCharsets.UTF_8));
            for (String name : media) {
                zip.putNextEntry(new ZipEntry(name));
                zip.write(name.matches(".*\\.(jpe?g|png)") ? png() : wav());
            }
        } catch (IOException e) {
            throw new ApiError(500, e.getMessage());
        }
        return out.toByteArray();
    }

    /** The names of the resources (resourceList[].name) and preview pictures under a day. */
    static void collect(JsonElement e, Set<String> names) {
        if (e.isJsonArray()) {
            for (JsonElement c : e.getAsJsonArray()) collect(c, names);
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("type") && o.has("name") && o.has("indexOf")) names.add(o.get("name").getAsString());
            if (o.has("previewPicture") && !o.get("previewPicture").isJsonNull()) names.add(o.get("previewPicture").getAsString());
            for (Map.Entry<String, JsonElement> c : o.entrySet()) collect(c.getValue(), names);
        }
    }

    /** A 1 s, 8 kHz, 16-bit mono WAV of silence: a file any media player opens. */
    static byte[] wav() {
        int samples = 8000;
        ByteBuffer b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples * 2).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        b.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples * 2);
        return b.array();
    }

    /** A 1x1 picture for a preview image. */
    static byte[] png() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    static Map<String, List<Snapshot>> snapshotsOf(long userId) {
        return snapshots.computeIfAbsent(userId, k -> new HashMap<>());
    }

    /** A zip of pictures named "<actionId>_<millis>.<ext>"; each is kept as a snapshot of that day. */
    static Object upload(Request r) throws ApiError {
        long userId = r.userId();
        byte[] file = r.file("file");
        if (file == null) throw new ApiError(400, "没有上传文件");
        int count = 0;
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(file))) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                String name = entry.getName().substring(entry.getName().lastIndexOf('/') + 1);
                if (!name.matches("[^_]+_\\d+\\.(jpe?g|png)")) continue;
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = zip.read(buf)) > 0; ) bytes.write(buf, 0, n);
                Date time = new Date(Long.parseLong(name.substring(name.indexOf('_') + 1, name.indexOf('.'))));
                Snapshot s = new Snapshot();
                s.id = r.state.nextId();
                s.snapshotFileName = name;
                s.snapshotTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(time);
                s.actionName = actionName(r.state.plans.get(userId), name.substring(0, name.indexOf('_')));
                s.snapshotUrl = "http://" + r.header("Host") + "/v1/exercise/snapshot?id=" + s.id;
                s.snapshotPreviewUrl = s.snapshotUrl;
                pictures.put(s.id, bytes.toByteArray());
                snapshotsOf(userId).computeIfAbsent(new SimpleDateFormat("yyyy-MM-dd").format(time), k -> new ArrayList<>()).add(s);
                count++;
            }
        } catch (IOException e) {
            throw new ApiError(400, "压缩包无法读取");
        }
        if (count == 0) throw new ApiError(400, "压缩包里没有快照");
        return null;
    }

    static String actionName(BackendState.Plan plan, String actionId) {
        JsonElement found = plan == null ? null : find(BackendServer.GSON.toJsonTree(plan.days), actionId);
        return found == null ? actionId : found.getAsString();
    }

    static JsonElement find(JsonElement e, String actionId) {
        if (e.isJsonArray()) {
            for (JsonElement c : e.getAsJsonArray()) {
                JsonElement f = find(c, actionId);
                if (f != null) return f;
            }
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("actionId") && actionId.equals(o.get("actionId").getAsString()) && o.has("actionName")) return o.get("actionName");
            for (Map.Entry<String, JsonElement> c : o.entrySet()) {
                JsonElement f = find(c.getValue(), actionId);
                if (f != null) return f;
            }
        }
        return null;
    }

    /**
     * A page of the owner's plan days up to today (newest first) in the startDate..endDate range,
     * each with its snapshots, as model.UserExerciseDaily reads them.
     */
    static Map<String, Object> page(Request r, long owner, String planId) throws ApiError {
        BackendState.Plan plan = r.state.plans.get(owner);
        List<JsonObject> rows = new ArrayList<>();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String from = r.param("startDate"), to = r.param("endDate");
        if (plan != null && (planId == null || planId.equals(plan.id))) {
            for (BackendState.PlanDay day : plan.days) {
                String date = day.exerciseDate;
                if (date.compareTo(today) > 0 || (from != null && date.compareTo(from.substring(0, 10)) < 0)
                        || (to != null && date.compareTo(to.substring(0, 10)) > 0)) continue;
                JsonObject json = new JsonObject();
                for (String key : new String[]{"id", "exerciseDate", "isRest", "isAbsence", "isComplete", "userExercisePlanId"}) {
                    json.add(key, BackendServer.GSON.toJsonTree(day).getAsJsonObject().get(key));
                }
                json.addProperty("userId", String.valueOf(owner));
                JsonArray list = BackendServer.GSON.toJsonTree(snapshotsOf(owner).getOrDefault(date, new ArrayList<>())).getAsJsonArray();
                json.add("userExerciseSnapshotList", list);
                json.addProperty("snapshotsCount", list.size());
                rows.add(0, json);
            }
        }
        return BackendServer.page(rows, r.intParam("start", 0), r.intParam("size", 20));
    }
}
