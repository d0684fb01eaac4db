// Stands in for the app server's data: in-memory users, security codes and sessions (areas add their own).
package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BackendState {
    public final Map<Long, User> users = new LinkedHashMap<>();
    /** Security codes by situation + "@" + mobile. */
    public final Map<String, String> codes = new HashMap<>();
    /** Session tokens (the session cookie's value) to user ids. */
    public final Map<String, Long> sessions = new HashMap<>();
    /** The server's log; the SMS a phone would get is written here. */
    public final List<String> log = Collections.synchronizedList(new ArrayList<String>());
    private long lastId = 1000;
    /** Each user's current exercise plan by user id (the plans area makes it; home reads it). */
    public final Map<Long, Plan> plans = new HashMap<>();
    /** Each user's ended or terminated plans by user id, oldest first. */
    public final Map<Long, List<Plan>> pastPlans = new HashMap<>();
    /** The club's counselors; a plan names the one who looks after its user. */
    public final List<Counselor> counselors = new ArrayList<>();
    {
        Counselor first = new Counselor();
        first.id = "c1";
        first.counselorName = "Counselor";
        counselors.add(first);
    }
    /** Chat lines between each user (by id) and the counselor, oldest first. */
    public final Map<Long, List<Message>> messages = new HashMap<>();

    public synchronized long nextId() {
        return ++lastId;
    }

    public void log(String line) {
        log.add(line);
        System.out.println("[backend] " + line);
    }

    public User user(long id) {
        return users.get(id);
    }

    public User userByMobile(String mobile) {
        for (User u : users.values()) {
            if (u.mobile != null && u.mobile.equals(mobile)) return u;
        }
        return null;
    }

    /** A plan as the app's model.ExercisePlan reads it; today's rest/absence are read from its days. */
    public static class Plan {
        public String id, exercisePlanName, counselorId;
        public Date startDate, endDate;
        public Integer duration;
        public final List<PlanDay> days = new ArrayList<>();
        public String joinExerciseFund = "false";
        public java.math.BigDecimal exerciseFund;
    }

    /** One day of a plan as model.UserExerciseDaily reads it (exerciseDate is "yyyy-MM-dd"). */
    public static class PlanDay {
        public String id, exerciseDate, userExercisePlanId;
        public Boolean isRest = false, isAbsence = false, isComplete = false;
        public int totalActionCount, indexOfPlan, startIndex = 1;
        public String userId;
        public double totalCostTime, totalCostCalorie;
        public final List<Section> userExerciseSectionList = new ArrayList<>();
    }

    /** A section of a day as model.UserExerciseSection reads it (indexOfDay 1..4: the day's practise times). */
    public static class Section {
        public String id, userId, userExercisePlanId, userExerciseDailyId;
        public Integer indexOfDay;
        public Boolean isComplete = false;
        public int totalActionCount;
        public double totalCostTime, totalCostCalorie;
        public final List<Action> userActionLibraryList = new ArrayList<>();
    }

    /** An action of a section as model.UserExerciseAction reads it. */
    public static class Action {
        public String id, actionId, actionType, actionName, userId, userExerciseSectionId, description, keyPoints, measureType, previewPicture;
        public java.math.BigDecimal frequency, times;
        public Integer indexOfSection;
        public double duration;
        public final List<Resource> resourceList = new ArrayList<>();
    }

    /** A media file of an action as model.ActionResource reads it (type VIDEO or SOUND). */
    public static class Resource {
        public String name, type;
        public Integer indexOf;
    }

    /** A counselor as model.Counselor reads it. */
    public static class Counselor {
        public String id, counselorName, faceUrl;
    }

    /** A chat line as model.ChatMessage reads it. */
    public static class Message {
        public String id, senderId, message, messageType;
        public Date time = new Date();
    }

    /** A user as the app's model.User reads it (password is the client's hash and never sent back). */
    public static class User {
        public long id;
        public Date createTime = new Date(), updateTime = new Date(), birthday;
        public String nickName, mobile, sex, rank, faceUrl, sign, source, receivingMobile, receivingAddress, wxOpenId;
        public transient String password;
        public String exerciseTime1, exerciseTime2, exerciseTime3, exerciseTime4;
        public double totalMoney, frozenMoney, usableMoney;
        public double credits;
        public Double initialMoney;
        public int isVip;
    }
}
