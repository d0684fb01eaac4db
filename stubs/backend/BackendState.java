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
    /** The body and preference answers of each user's last saveProfile (user id → field → value). */
    public final Map<Long, Map<String, Object>> profiles = new HashMap<>();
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
    /** The club's knowledge articles, newest first. */
    public final List<Knowledge> knowledge = new ArrayList<>();
    /** Chat lines between each user (by id) and the counselor, oldest first. */
    public final Map<Long, List<Message>> messages = new HashMap<>();
    /** Each user's health tests by user id, oldest first (counselor area). */
    public final Map<Long, List<HealthTest>> healthTests = new HashMap<>();
    /** The club's coach accounts (user ids) that users may race with (race area). */
    public final java.util.Set<Long> coaches = new java.util.LinkedHashSet<>();

    /** The Android release the server offers (settings area): code, name, change log, forced or not, the APK file. */
    public int releaseCode = 1026;
    public String releaseName = "1.3.3", releaseLog;
    public boolean releaseForced;
    public byte[] releaseApk;
    /** Feedback as received, "userId subject: detail" (settings area). */
    public final List<String> feedback = new ArrayList<>();
    /** Each user's avatar image by user id (settings area). */
    public final Map<Long, byte[]> faces = new HashMap<>();
    /** Each user's credit changes by user id, oldest first (settings area; areas that award credits call addCredits). */
    public final Map<Long, List<Credit>> creditLog = new HashMap<>();

    /** Adds a credit change to the user's total and log. */
    public synchronized void addCredits(long userId, double amount, String detail, String referType) {
        Credit c = new Credit();
        c.id = String.valueOf(nextId());
        c.affectCredits = amount;
        c.detail = detail;
        c.referType = referType;
        creditLog.computeIfAbsent(userId, k -> new ArrayList<>()).add(c);
        user(userId).credits += amount;
    }

    /** A credit change as model.CreditRecord reads it. */
    public static class Credit {
        public String id, detail, referType;
        public Date createTime = new Date();
        public double affectCredits;
    }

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
        /** The profile the plan was made from, as model.UserProfile reads it (trainingPurpose ...). */
        public final Map<String, String> userProfile = new HashMap<>();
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
        public String job, sex, introduction, features;
        public Date birthday, employDate;
        public int likeCount;
        /** The users who like this counselor (counselor area). */
        public final transient java.util.Set<Long> likers = new java.util.HashSet<>();
    }

    /** A knowledge article as model.KnowledgeItem reads it. */
    public static class Knowledge {
        public String id, title, subTitle, titlePictureUrl;
    }

    /** A health test as model.InspectionReport reads it (counselor area). */
    public static class HealthTest {
        public String id;
        public int totalScore;
        public Date createTime = new Date();
    }

    /** A chat line as model.ChatMessage reads it. */
    public static class Message {
        public String id, senderId, message, messageType;
        /** A DULE line's nudge id (race area). */
        public String linkUrl;
        public String linkTitle, senderAvatar, audioLength;
        /** The counselor the line was sent to; null for lines of any chat (nudges). */
        public transient String counselorId;
        public Date sendTime = new Date();
    }

    /** A user as the app's model.User reads it (password is the client's hash, sent back only in the user's own record). */
    public static class User {
        public long id;
        public Date createTime = new Date(), updateTime = new Date(), birthday;
        public String nickName, mobile, sex, rank, faceUrl, sign, source, receivingMobile, receivingAddress, wxOpenId;
        public transient String password;
        /** The four daily practise (reminder) times; a new account starts with these. */
        public String exerciseTime1 = "07:00", exerciseTime2 = "12:00", exerciseTime3 = "18:00", exerciseTime4 = "21:00";
        public double totalMoney, frozenMoney, usableMoney;
        public double credits;
        public Double initialMoney;
        public int isVip;
    }
}
