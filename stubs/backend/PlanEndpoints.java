// Stands in for the app server's plan endpoints: a plan made from the profile, its days, leave and termination.
package backend;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class PlanEndpoints {
    static final int PLAN_DAYS = 28;
    /** Actions by training purpose (the app's R.array.practise_keys): {actionId, name, measureType}. */
    static final Map<String, String[][]> LIBRARY = new LinkedHashMap<>();
    static {
        LIBRARY.put("腹部塑形", new String[][]{{"crunch", "卷腹", "TIMES"}, {"plank", "平板支撑", "DURATION"}});
        LIBRARY.put("手臂力量", new String[][]{{"pushup", "俯卧撑", "TIMES"}, {"dip", "臂屈伸", "TIMES"}});
        LIBRARY.put("腿部线条", new String[][]{{"squat", "深蹲", "TIMES"}, {"lunge", "弓步蹲", "TIMES"}});
        LIBRARY.put("背部挺拔", new String[][]{{"superman", "俯卧挺身", "TIMES"}, {"birddog", "鸟狗式", "DURATION"}});
        LIBRARY.put("胸部健美", new String[][]{{"widepushup", "宽距俯卧撑", "TIMES"}, {"chestpress", "跪姿推胸", "TIMES"}});
        LIBRARY.put("臀部提升", new String[][]{{"bridge", "臀桥", "TIMES"}, {"kickback", "后踢腿", "TIMES"}});
    }

    static void register(Map<String, Endpoint> routes) {
        routes.put("user/saveProfile", PlanEndpoints::saveProfile);
        routes.put("user/getUserProfile", r -> {
            Map<String, Object> profile = new LinkedHashMap<>(r.state.profiles.getOrDefault(r.userId(), new LinkedHashMap<>()));
            BackendState.User user = r.user();
            profile.put("nickName", user.nickName);
            profile.put("sex", user.sex);
            profile.put("birthday", user.birthday);
            return profile;
        });
        routes.put("exercise/getExerciseDailyData", r -> {
            BackendState.Plan plan = plan(r, r.param("userExercisePlanId"));
            return day(plan, key(r.param("exerciseDate")));
        });
        routes.put("exercise/absenceRequest", r -> {
            BackendState.PlanDay day = futureDay(r, current(r, r.param("exercisePlanId")), r.param("absenceDate"));
            if (day.isRest || day.isAbsence) throw new ApiError(400, "这一天不用锻炼");
            day.isAbsence = true;
            return null;
        });
        routes.put("exercise/cancelAbsence", r -> {
            BackendState.PlanDay day = futureDay(r, current(r, null), r.param("absenceDate"));
            if (!day.isAbsence) throw new ApiError(400, "这一天没有请假");
            day.isAbsence = false;
            return null;
        });
        routes.put("exercise/terminateExercisePlan", r -> {
            BackendState.Plan plan = current(r, r.param("exercisePlanId"));
            r.state.plans.remove(r.userId());
            r.state.pastPlans.computeIfAbsent(r.userId(), k -> new ArrayList<>()).add(plan);
            return null;
        });
        routes.put("exercise/getExercisePlanInfo", r -> info(plan(r, r.param("exercisePlanId"))));
        routes.put("exercise/getExercisePlanStatics", r -> {
            Map<String, Object> m = new LinkedHashMap<>();
            int actions = 0;
            double time = 0, calorie = 0;
            for (BackendState.PlanDay d : plan(r, r.param("exercisePlanId")).days) {
                if (d.isComplete) {
                    actions += d.totalActionCount;
                    time += d.totalCostTime;
                    calorie += d.totalCostCalorie;
                }
            }
            m.put("totalActionCount", actions);
            m.put("totalCostTime", time);
            m.put("totalCostCalorie", calorie);
            return m;
        });
        routes.put("exercise/getExpiredPlans", r -> {
            List<Object> rows = new ArrayList<>();
            for (BackendState.Plan p : r.state.pastPlans.getOrDefault(r.userId(), new ArrayList<>())) rows.add(0, info(p));
            return BackendServer.page(rows, r.intParam("start", 0), r.intParam("size", 20));
        });
    }

    /** Checks the profile, keeps its basics on the user and makes the user's new current plan from it. */
    static Object saveProfile(Request r) throws ApiError {
        long userId = r.userId();
        String nickName = r.param("nickName"), sex = r.param("sex"), purposes = r.param("trainingPurpose");
        if (nickName == null || nickName.isEmpty() || !("M".equals(sex) || "F".equals(sex))) throw new ApiError(400, "昵称和性别不能为空");
        Date birthday;
        try {
            birthday = new SimpleDateFormat("yyyy-MM-dd").parse(r.param("birthday"));
        } catch (ParseException | NullPointerException e) {
            throw new ApiError(400, "生日格式不对");
        }
        Calendar now = Calendar.getInstance(), born = Calendar.getInstance();
        born.setTime(birthday);
        int age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR);
        if (age < 3 || age > 70) throw new ApiError(400, "年龄不适合锻炼计划");
        int height = r.intParam("height", 0), weight = r.intParam("weight", 0);
        if (height < 40 || height > 230 || weight < 10 || weight > 500) throw new ApiError(400, "身高体重不对");
        List<String[][]> chosen = new ArrayList<>();
        for (String p : purposes == null ? new String[0] : purposes.split(",")) {
            if (!LIBRARY.containsKey(p)) throw new ApiError(400, "没有这个锻炼重点: " + p);
            chosen.add(LIBRARY.get(p));
        }
        if (chosen.isEmpty() || chosen.size() > 4) throw new ApiError(400, "锻炼重点要选一到四个");
        if (r.param("restRule") == null || r.param("unsuitableThings") == null) throw new ApiError(400, "不能有输入项为空");
        BackendState.User user = r.user();
        Map<String, Object> profile = new LinkedHashMap<>();
        for (String field : new String[]{"height", "weight", "trainingPurpose", "preferredSex", "restRule", "eatPlace", "unsuitableThings"}) {
            profile.put(field, r.param(field));
        }
        r.state.profiles.put(userId, profile);
        user.nickName = nickName;
        user.sex = sex;
        user.birthday = birthday;

        BackendState.Plan old = r.state.plans.get(userId);
        if (old != null) r.state.pastPlans.computeIfAbsent(userId, k -> new ArrayList<>()).add(old);
        BackendState.Plan plan = new BackendState.Plan();
        plan.id = "P" + r.state.nextId();
        plan.exercisePlanName = nickName + "的" + PLAN_DAYS + "天计划";
        plan.duration = PLAN_DAYS;
        plan.exerciseFund = java.math.BigDecimal.valueOf(PLAN_DAYS); // the plan's exercise fund: one yuan a day, as a race side's
        plan.userProfile.put("trainingPurpose", purposes);
        plan.counselorId = r.state.counselors.isEmpty() ? null : r.state.counselors.get(0).id;
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        plan.startDate = day.getTime();
        boolean twoRestDays = r.param("restRule").contains("两天");
        boolean gentle = !"无特殊情况".equals(r.param("unsuitableThings"));
        for (int i = 0; i < PLAN_DAYS; i++) {
            BackendState.PlanDay d = new BackendState.PlanDay();
            d.id = "D" + r.state.nextId();
            d.exerciseDate = new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
            d.userExercisePlanId = plan.id;
            d.userId = String.valueOf(userId);
            d.indexOfPlan = i + 1;
            int weekday = day.get(Calendar.DAY_OF_WEEK);
            // two rest days: the weekend; else the seventh day of each plan week
            d.isRest = twoRestDays ? weekday == Calendar.SUNDAY || weekday == Calendar.SATURDAY : i % 7 == 6;
            if (!d.isRest) {
                for (int s = 1; s <= 4; s++) d.userExerciseSectionList.add(section(r, d, s, chosen, gentle, weight));
            }
            plan.days.add(d);
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        plan.endDate = day.getTime();
        r.state.plans.put(userId, plan);
        return info(plan);
    }

    /**
     * One of a day's four sections: an action of each chosen purpose, gentler when something is unsuitable. The
     * practise screen plays it in this order: a get-ready sound, then for each action its introduction (sound and
     * preview picture), its teaching video, the practice itself and a timed rest.
     */
    static BackendState.Section section(Request r, BackendState.PlanDay d, int index, List<String[][]> chosen, boolean gentle, int weight) {
        BackendState.Section s = new BackendState.Section();
        s.id = "S" + r.state.nextId();
        s.indexOfDay = index;
        s.userId = d.userId;
        s.userExercisePlanId = d.userExercisePlanId;
        s.userExerciseDailyId = d.id;
        for (String[][] purpose : chosen) {
            String[] a = purpose[(d.indexOfPlan + index) % purpose.length];
            if (s.userActionLibraryList.isEmpty()) action(r, s, a, "TRANSITION1", gentle, "start.mp3");
            action(r, s, a, "TRANSITION2", gentle, a[0] + ".mp3");
            action(r, s, a, "TEACH", gentle, a[0] + ".mp4");
            BackendState.Action action = action(r, s, a, "PRACTICE", gentle);
            action(r, s, a, "PAUSE", gentle).duration = gentle ? 20 : 15;
            s.totalActionCount++;
            s.totalCostTime += action.duration;
            // about 5 MET: kcal = 5 * kg * hours
            s.totalCostCalorie += 5 * weight * action.duration / 3600;
        }
        d.totalActionCount += s.totalActionCount;
        d.totalCostTime += s.totalCostTime;
        d.totalCostCalorie += s.totalCostCalorie;
        return s;
    }

    /** An action of the section of the given type for the library action a, its files played in order (.mp4 as VIDEO, else SOUND). */
    static BackendState.Action action(Request r, BackendState.Section s, String[] a, String type, boolean gentle, String... files) {
        BackendState.Action action = new BackendState.Action();
        action.id = "A" + r.state.nextId();
        action.actionId = a[0];
        action.actionName = a[1];
        action.measureType = a[2];
        action.actionType = type;
        action.userId = s.userId;
        action.userExerciseSectionId = s.id;
        action.indexOfSection = s.userActionLibraryList.size() + 1;
        boolean timed = "DURATION".equals(a[2]);
        action.times = BigDecimal.valueOf(timed ? 1 : gentle ? 8 : 12);
        action.frequency = BigDecimal.valueOf(timed ? (gentle ? 20 : 30) : 3);
        action.duration = action.times.doubleValue() * action.frequency.doubleValue();
        action.previewPicture = a[0] + ".jpg";
        for (int i = 0; i < files.length; i++) {
            BackendState.Resource res = new BackendState.Resource();
            res.name = files[i];
            res.type = files[i].endsWith(".mp4") ? "VIDEO" : "SOUND";
            res.indexOf = i;
            action.resourceList.add(res);
        }
        s.userActionLibraryList.add(action);
        return action;
    }

    /** The user's current or past plan of that id. */
    static BackendState.Plan plan(Request r, String id) throws ApiError {
        BackendState.Plan plan = r.state.plans.get(r.userId());
        if (plan != null && plan.id.equals(id)) return plan;
        for (BackendState.Plan p : r.state.pastPlans.getOrDefault(r.userId(), new ArrayList<>())) if (p.id.equals(id)) return p;
        throw new ApiError(404, "没有这个锻炼计划");
    }

    /** The user's current plan; when an id is given it must be that plan's. */
    static BackendState.Plan current(Request r, String id) throws ApiError {
        BackendState.Plan plan = r.state.plans.get(r.userId());
        if (plan == null || (id != null && !plan.id.equals(id))) throw new ApiError(404, "没有进行中的锻炼计划");
        return plan;
    }

    static BackendState.PlanDay day(BackendState.Plan plan, String date) throws ApiError {
        for (BackendState.PlanDay d : plan.days) if (d.exerciseDate.equals(date)) return d;
        throw new ApiError(404, "这一天不在计划里");
    }

    /** A day of the plan after today: leave is asked or cancelled only ahead of time. */
    static BackendState.PlanDay futureDay(Request r, BackendState.Plan plan, String date) throws ApiError {
        BackendState.PlanDay day = day(plan, key(date));
        if (day.exerciseDate.compareTo(HomeEndpoints.today()) <= 0) throw new ApiError(400, "只能为明天以后请假");
        return day;
    }

    /** "yyyy-MM-dd" of a date or date-time parameter. */
    static String key(String date) throws ApiError {
        if (date == null || date.length() < 10) throw new ApiError(400, "日期不对");
        return date.substring(0, 10);
    }

    /** A plan as model.ExercisePlan reads it, with its days. */
    static Map<String, Object> info(BackendState.Plan plan) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", plan.id);
        m.put("exercisePlanName", plan.exercisePlanName);
        m.put("startDate", plan.startDate);
        m.put("endDate", plan.endDate);
        m.put("duration", plan.duration);
        m.put("joinExerciseFund", plan.joinExerciseFund);
        m.put("exerciseFund", plan.exerciseFund);
        m.put("userProfile", plan.userProfile);
        for (BackendState.PlanDay d : plan.days) {
            if (d.exerciseDate.equals(HomeEndpoints.today())) {
                m.put("isRest", String.valueOf(d.isRest));
                m.put("isAbsence", String.valueOf(d.isAbsence));
            }
        }
        m.put("currentRate", plan.days.isEmpty() ? 0.0 : (double) HomeEndpoints.completedDays(plan) / plan.days.size());
        m.put("userExerciseDailyList", plan.days);
        return m;
    }
}
