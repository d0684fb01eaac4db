// Stands in for the app server's home endpoints: the current plan, the user's totals and the day's counselor summary.
package backend;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class HomeEndpoints {
    static void register(Map<String, Endpoint> routes) {
        routes.put("exercise/getCurrentExercisePlan", HomeEndpoints::currentPlan);
        routes.put("user/getUserStatics", HomeEndpoints::statics);
        routes.put("user/getGeneralInfo", HomeEndpoints::generalInfo);
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    static int completedDays(BackendState.Plan plan) {
        int done = 0;
        for (BackendState.PlanDay d : plan.days) if (Boolean.TRUE.equals(d.isComplete)) done++;
        return done;
    }

    /** The plan with today's rest/absence state and the share of its days done; no plan answers null. */
    static Object currentPlan(Request r) throws ApiError {
        BackendState.Plan plan = r.state.plans.get(r.userId());
        if (plan == null) return null;
        BackendState.PlanDay today = null;
        for (BackendState.PlanDay d : plan.days) if (today().equals(d.exerciseDate)) today = d;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", plan.id);
        m.put("exercisePlanName", plan.exercisePlanName);
        m.put("startDate", plan.startDate);
        m.put("endDate", plan.endDate);
        m.put("duration", plan.duration);
        m.put("isRest", String.valueOf(today != null && Boolean.TRUE.equals(today.isRest)));
        m.put("isAbsence", String.valueOf(today != null && Boolean.TRUE.equals(today.isAbsence)));
        m.put("currentRate", plan.days.isEmpty() ? 0.0 : (double) completedDays(plan) / plan.days.size());
        m.put("userExerciseDailyList", plan.days);
        return m;
    }

    /** Days done and actions done over the user's plan. */
    static Object statics(Request r) throws ApiError {
        BackendState.Plan plan = r.state.plans.get(r.userId());
        int days = 0, actions = 0;
        if (plan != null) {
            for (BackendState.PlanDay d : plan.days) {
                if (Boolean.TRUE.equals(d.isComplete)) {
                    days++;
                    actions += d.totalActionCount;
                }
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("totalExerciseDays", days);
        m.put("totalExerciseActions", actions);
        return m;
    }

    /** The plan's counselor with the last chat line and the plan's progress; null without a plan or counselor. */
    static Object generalInfo(Request r) throws ApiError {
        long userId = r.userId();
        BackendState.Plan plan = r.state.plans.get(userId);
        if (plan == null) return null;
        BackendState.Counselor counselor = null;
        for (BackendState.Counselor c : r.state.counselors) if (c.id.equals(plan.counselorId)) counselor = c;
        if (counselor == null) return null;
        double rate = plan.days.isEmpty() ? 0.0 : (double) completedDays(plan) / plan.days.size();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("counselor", counselor);
        List<BackendState.Message> chat = r.state.messages.get(userId);
        if (chat != null && !chat.isEmpty()) m.put("lastMessage", chat.get(chat.size() - 1).message);
        m.put("exerciseDate", today());
        m.put("exerciseRate", rate);
        m.put("exerciseScore", rate * 5);
        return m;
    }
}
