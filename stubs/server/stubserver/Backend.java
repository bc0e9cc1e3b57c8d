// Stand-in replacement for the app's backend: the in-memory data and the logic of every ApiService endpoint.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * How people come to exist (the app has no sign-up screen; its login takes phone + code or phone + password):
 * - Students (client type 1) are created at their first login by phone + the SMS code getCaptcha issued (logged
 *   to stdout, readable through StubServer.lastCaptcha).
 * - Teachers (client type 2) are registered at their first login with the password typed then; later logins must
 *   give the same password.
 * - The institution code `jgdm` typed (or filled from getCaptcha) at login binds the user to an institution; an empty
 *   code is the default institution. A teacher's class is every student of the teacher's institution: getStudents
 *   shows it as one class, homework can be assigned to those students only, and a grade test (student: 1) goes to
 *   all of them.
 * All days and times use the server's default time zone.
 */
class Backend {

    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static final class User {
        int id, role, test;
        String phone, password = "", jgdm = "", nickname = "", image = "", city = "", school = "", birthday = "";
    }

    /** A generated exercise set: a student's practice set or a teacher's homework (incl. grade tests). */
    static final class Exercise {
        String id, title;
        User owner;
        int testType, status;
        long expiration, created;
        JSONObject params;
        JSONArray questions;
        List<Integer> students = new ArrayList<>();
    }

    /** Homework × student. status 1 not submitted / 2 submitted, awaiting review / 3 reviewed. */
    static final class Assignment {
        String id;
        Exercise homework;
        User student;
        int status = 1, replyNum, total;
        long submitTime;
    }

    static final class Submission {
        User user;
        int replyNum, errorNum;
        double answerTime;
        long time;
    }

    /** phone → {code, expiry (ms)} of the last SMS code issued. */
    static final Map<String, String[]> CAPTCHAS = new ConcurrentHashMap<>();

    private static final Set<String> OPEN = new HashSet<>(Arrays.asList("login", "getCaptcha", "getVersion"));
    private static final String[] LEVEL_NAMES = {"十级", "九级", "八级", "七级", "六级", "五级", "四级", "三级", "二级", "一级",
            "初段", "二段", "三段", "四段", "五段", "六段", "七段", "八段", "九段", "十段"};
    /** getVipPrice plans: price, day, other (1 day / 2 week / 3 month / 4 year). */
    private static final String[][] PLANS = {{"30", "1", "3"}, {"80", "3", "3"}, {"298", "1", "4"}};
    private static final String[] UNITS = {"天", "周", "个月", "年"};

    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, Exercise> exercises = new LinkedHashMap<>();
    private final List<Assignment> assignments = new ArrayList<>();
    private final List<Submission> submissions = new ArrayList<>();
    private final Random rnd = new Random();
    private final Generator generator = new Generator(rnd);
    private final File uploads;
    /** The app's own province → city picker data (the cities the app can send); the server runs in the project folder. */
    private final JSONArray provinces = JSON.parseArray(new String(
            Files.readAllBytes(Paths.get("src/main/res/raw/province.json")), StandardCharsets.UTF_8));
    private int nextId = 1000;

    Backend(File uploads) throws IOException {
        this.uploads = uploads;
    }

    /** Runs one endpoint and returns the {code, msg, data} envelope. */
    synchronized JSONObject call(String name, String token, JSONObject p, Map<String, Object[]> files, String base) {
        try {
            User u = tokens.get(token);
            if (u == null && !OPEN.contains(name)) {
                throw new ApiError(401, "登录已失效，请重新登录");
            }
            Object data = dispatch(name, u, token, p, files, base);
            return obj("code", 200, "msg", name.equals("logOut") ? "退出成功" : "操作成功", "data", data);
        } catch (ApiError e) {
            return obj("code", e.code, "msg", e.getMessage(), "data", null);
        }
    }

    private Object dispatch(String name, User u, String token, JSONObject p, Map<String, Object[]> files, String base) {
        switch (name) {
            case "getVersion":
                return version(base);
            case "getCaptcha":
                return captcha(p);
            case "login":
                return login(p);
            case "saveInfo":
                return saveInfo(u, p);
            case "guideTest1":
                return obj("params", obj("show", 3), "homework", generator.basicTest());
            case "chuti":
            case "getExercises":
                return exercise(u, p, false);
            case "getExercises1":
                return exercise(u, p, true);
            case "submitExercises":
                return submit(u, p);
            case "getRankAppraisalConfig":
                return gradeConfig();
            case "releaseRankAppraisal":
                return releaseGrade(u, p);
            case "upload":
                return upload(files, base);
            case "getVipPrice":
                return plans();
            case "openVip":
                return openVip(u, p);
            case "logOut":
                tokens.remove(token);
                return null;
            case "getHomework":
                return homeworkList(u, p);
            case "getHomeworkStatusList":
                return statusList(u, p);
            case "getStudents":
                return students(u);
            case "auditHomework":
                return audit(u, p);
            case "my":
                return my(u);
            case "rankingList":
                return ranking(u, p);
            case "todayTopicCount":
                return today(u);
            default:
                throw new ApiError(404, "接口不存在");
        }
    }

    // ---- account ---------------------------------------------------------------------------------------------

    private Object captcha(JSONObject p) {
        String phone = str(p.get("phone"));
        String code = String.format(Locale.ROOT, "%06d", rnd.nextInt(1000000));
        CAPTCHAS.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis() + 5 * 60 * 1000)});
        System.out.println("[stubserver] 短信验证码 phone=" + phone + " code=" + code);
        User known = find(phone, 1);
        return known == null ? "" : known.jgdm;
    }

    private Object login(JSONObject p) {
        String phone = str(p.get("phone"));
        int role = num(p.get("type"), 1);
        User u = find(phone, role);
        if (role == 2) {
            String password = str(p.get("password"));
            if (u != null && !u.password.equals(password)) {
                throw fail("手机号或密码错误");
            }
            if (u == null) {
                u = newUser(2, phone);
                u.password = password;
            }
        } else {
            String[] issued = CAPTCHAS.get(phone);
            if (issued == null || !issued[0].equals(str(p.get("phone_code")))) {
                throw fail("验证码错误");
            }
            if (Long.parseLong(issued[1]) < System.currentTimeMillis()) {
                throw fail("验证码已过期，请重新获取");
            }
            CAPTCHAS.remove(phone);
            if (u == null) {
                u = newUser(1, phone);
            }
        }
        String jgdm = str(p.get("jgdm")).trim();
        if (!jgdm.isEmpty()) {
            u.jgdm = jgdm;
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u);
        return obj("userId", u.id, "token", token, "test", u.test, "is_info", isInfo(u), "userName", u.nickname,
                "userImage", u.image, "school", u.school);
    }

    private User newUser(int role, String phone) {
        User u = new User();
        u.id = users.size() + 1;
        u.role = role;
        u.phone = phone;
        u.nickname = (role == 2 ? "老师" : "学生") + phone.substring(Math.max(0, phone.length() - 4));
        users.put(u.id, u);
        return u;
    }

    private User find(String phone, int role) {
        for (User u : users.values()) {
            if (u.role == role && u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    private static int isInfo(User u) {
        return u.nickname.isEmpty() || u.school.isEmpty() ? 0 : 1;
    }

    /** Partial profile update: only the fields posted; an empty image keeps the avatar. */
    private Object saveInfo(User u, JSONObject p) {
        if (p.containsKey("nickname")) {
            u.nickname = str(p.get("nickname")).trim();
        }
        if (!str(p.get("image")).isEmpty()) {
            u.image = str(p.get("image"));
        }
        if (p.containsKey("school")) {
            u.school = str(p.get("school")).trim();
        }
        if (p.containsKey("birthday")) {
            u.birthday = str(p.get("birthday"));
        }
        if (p.containsKey("city")) {
            u.city = str(p.get("city")).trim();
        }
        if (num(p.get("test"), 0) == 1) {
            u.test = 1;
        }
        return null;
    }

    // ---- exercises and homework ----------------------------------------------------------------------------

    /** chuti / getExercises / getExercises1: a practice set for a student, homework creation for a teacher. */
    private Object exercise(User u, JSONObject p, boolean mulDiv) {
        Exercise e = newExercise(u, num(p.get("test_type"), 2), generator.build(p, mulDiv));
        if (u.role == 2) {
            List<String> ids = Arrays.asList(str(p.get("student")).split(","));
            for (User s : studentsOf(u)) {
                if (ids.contains(String.valueOf(s.id))) {
                    e.students.add(s.id);
                }
            }
            makeHomework(e, p, "作业");
        }
        return obj("id", e.id, "homework", e.questions);
    }

    private Exercise newExercise(User u, int testType, JSONArray questions) {
        Exercise e = new Exercise();
        e.id = String.valueOf(nextId++);
        e.owner = u;
        e.testType = testType;
        e.questions = questions;
        e.created = now();
        exercises.put(e.id, e);
        return e;
    }

    /** Title, deadline, params and save (0) / publish (1) of a teacher's homework. */
    private void makeHomework(Exercise e, JSONObject p, String defaultTitle) {
        String title = str(p.get("title")).trim();
        e.title = title.isEmpty() ? defaultTitle : title;
        e.expiration = deadline(str(p.get("expiration")));
        e.params = p.getJSONObject("params");
        if (num(p.get("status"), 0) == 1) {
            publish(e);
        }
    }

    private void publish(Exercise e) {
        e.status = 1;
        for (Integer sid : e.students) {
            Assignment a = new Assignment();
            a.id = String.valueOf(nextId++);
            a.homework = e;
            a.student = users.get(sid);
            assignments.add(a);
        }
    }

    /** Logs the results; a homework's assignment of this student becomes submitted (status 2). */
    private Object submit(User u, JSONObject p) {
        Submission s = new Submission();
        s.user = u;
        s.replyNum = num(p.get("reply_num"), 0);
        s.errorNum = num(p.get("error_num"), 0);
        s.answerTime = dbl(p.get("answer_time"));
        s.time = now();
        submissions.add(s);
        Assignment a = assignment(exercises.get(str(p.get("id"))), u);
        if (a != null) {
            a.status = 2;
            a.submitTime = s.time;
            a.replyNum = s.replyNum;
            a.total = 0;
            for (Object group : a.homework.questions) {
                a.total += ((List<?>) group).size();
            }
        }
        return null;
    }

    private Assignment assignment(Exercise e, User student) {
        for (Assignment a : assignments) {
            if (a.homework == e && a.student == student) {
                return a;
            }
        }
        return null;
    }

    /** 十级..一级 are levels 10..1 (idx 0..9), 初段..十段 are levels 11..20 (idx 10..19). */
    private Object gradeConfig() {
        JSONArray list = new JSONArray();
        for (int type = 1; type <= 2; type++) {
            JSONArray levels = new JSONArray();
            for (int idx = (type - 1) * 10; idx < type * 10; idx++) {
                levels.add(obj("level", idx < 10 ? 10 - idx : idx + 1, "name", LEVEL_NAMES[idx]));
            }
            list.add(obj("name", type == 1 ? "珠心算等级检测" : "珠心算段位检测", "type", type, "jj_level", levels));
        }
        return list;
    }

    /** A grade test (test_type 9) for all of the teacher's students; `student` is always 1 in the app. */
    private Object releaseGrade(User u, JSONObject p) {
        teacherOnly(u);
        int level = num(p.get("topic"), 0);
        int idx = level <= 10 ? 10 - level : level - 1;
        Exercise e = newExercise(u, 9, generator.gradeTest(idx, p.getJSONArray("t_type")));
        for (User s : studentsOf(u)) {
            e.students.add(s.id);
        }
        makeHomework(e, p, LEVEL_NAMES[idx] + "检测");
        return e.id;
    }

    /** Teacher: own homework, newest first, with the derived status. Student: assignments of published homework. */
    private Object homeworkList(User u, JSONObject p) {
        int page = num(p.get("page"), 1);
        int size = num(p.get("size"), 10);
        List<JSONObject> rows = new ArrayList<>();
        List<Exercise> all = new ArrayList<>(exercises.values());
        Collections.reverse(all);
        for (Exercise e : all) {
            if (u.role == 2 && e.owner == u) {
                rows.add(homeworkRow(e, teacherStatus(e)));
            } else if (assignment(e, u) != null) {
                rows.add(homeworkRow(e, assignment(e, u).status));
            }
        }
        int from = Math.min(rows.size(), (page - 1) * size);
        return obj("data", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size))));
    }

    private JSONObject homeworkRow(Exercise e, int status) {
        int done = 0;
        int total = 0;
        for (Assignment a : assignments) {
            if (a.homework == e) {
                total++;
                done += a.status > 1 ? 1 : 0;
            }
        }
        return obj("id", e.id, "title", e.title, "status", status,
                "create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date(e.created * 1000)),
                "expiration", e.expiration, "wc_count", done, "xs_count", total, "test_type", e.testType,
                "params", e.params, "homework", e.questions);
    }

    /** 0 saved; 1 open (some unsubmitted, deadline ahead); 2 some await review; 3 everything reviewed or closed. */
    private int teacherStatus(Exercise e) {
        if (e.status == 0) {
            return 0;
        }
        int open = 0;
        int waiting = 0;
        int count = 0;
        for (Assignment a : assignments) {
            if (a.homework == e) {
                count++;
                open += a.status == 1 ? 1 : 0;
                waiting += a.status == 2 ? 1 : 0;
            }
        }
        if ((open > 0 || count == 0) && e.expiration >= now()) {
            return 1;
        }
        return waiting > 0 ? 2 : 3;
    }

    private Object statusList(User u, JSONObject p) {
        teacherOnly(u);
        Exercise e = exercises.get(str(p.get("id")));
        if (e == null || e.owner != u) {
            throw fail("作业不存在");
        }
        int status = num(p.get("status"), 0);
        JSONArray list = new JSONArray();
        for (Assignment a : assignments) {
            if (a.homework == e && a.status == status) {
                list.add(obj("id", a.id, "status", a.status, "submit_time", a.submitTime, "reply_num", a.replyNum,
                        "total", a.total, "u_id", obj("nickname", a.student.nickname, "image", a.student.image)));
            }
        }
        return list;
    }

    /** A saved homework (status 0): status -1 deletes it, status 1 publishes it. */
    private Object audit(User u, JSONObject p) {
        teacherOnly(u);
        Exercise e = exercises.get(str(p.get("id")));
        if (e == null || e.owner != u || e.status != 0) {
            throw fail("作业不存在或已发布");
        }
        if (num(p.get("status"), 0) == -1) {
            exercises.remove(e.id);
        } else {
            publish(e);
        }
        return null;
    }

    private Object students(User u) {
        teacherOnly(u);
        JSONArray list = new JSONArray();
        for (User s : studentsOf(u)) {
            list.add(obj("u_id", String.valueOf(s.id), "nickname", s.nickname, "image", s.image,
                    "study_day", studyDays(s)));
        }
        JSONArray classes = new JSONArray();
        if (!list.isEmpty()) {
            classes.add(obj("name", u.jgdm.isEmpty() ? "我的班级" : u.jgdm + "班", "studentlist", list));
        }
        return obj("students", classes);
    }

    private List<User> studentsOf(User teacher) {
        List<User> list = new ArrayList<>();
        for (User s : users.values()) {
            if (s.role == 1 && s.jgdm.equals(teacher.jgdm)) {
                list.add(s);
            }
        }
        return list;
    }

    private static void teacherOnly(User u) {
        if (u.role != 2) {
            throw new ApiError(403, "只有老师可以进行此操作");
        }
    }

    // ---- statistics --------------------------------------------------------------------------------------------

    private Object my(User u) {
        // vip_time stays 0: openVip never completes a payment
        return obj("nickname", u.nickname, "image", u.image, "school", u.school, "city", u.city,
                "birthday", u.birthday, "vip_time", 0, "study_day", studyDays(u), "topic_count", (int) stat(u, 1),
                "topic_rank", rank(u, 1), "study_rank", rank(u, 2));
    }

    /** type 1: Σ reply_num; type 2: Σ answer_time in seconds. */
    private long stat(User u, int type) {
        double sum = 0;
        for (Submission s : submissions) {
            if (s.user == u) {
                sum += type == 1 ? s.replyNum : s.answerTime;
            }
        }
        return Math.round(sum);
    }

    /** National rank among students: 1 + the students ahead. */
    private int rank(User u, int type) {
        if (u.role != 1) {
            return 0;
        }
        long mine = stat(u, type);
        int ahead = 0;
        for (User s : users.values()) {
            ahead += s.role == 1 && stat(s, type) > mine ? 1 : 0;
        }
        return ahead + 1;
    }

    /** Days on which the student submitted anything. */
    private int studyDays(User u) {
        Set<String> days = new HashSet<>();
        for (Submission s : submissions) {
            if (s.user == u) {
                days.add(day(s.time));
            }
        }
        return days.size();
    }

    /**
     * Top 100 by type (1 count, 2 time). Student: scope 1 all students, 2 own province, 3 own city.
     * Teacher: the teacher's own students, whatever the scope.
     */
    private Object ranking(User u, JSONObject p) {
        final int type = num(p.get("type"), 1) == 2 ? 2 : 1;
        int scope = num(p.get("scope"), 1);
        List<User> pool = new ArrayList<>();
        for (User s : u.role == 2 ? studentsOf(u) : users.values()) {
            if (s.role == 1 && (u.role == 2 || scope == 1
                    || scope == 2 && !u.city.isEmpty() && province(s.city).equals(province(u.city))
                    || scope == 3 && !u.city.isEmpty() && s.city.equals(u.city))) {
                pool.add(s);
            }
        }
        final Map<User, Long> value = new HashMap<>();
        for (User s : pool) {
            value.put(s, stat(s, type));
        }
        Collections.sort(pool, new Comparator<User>() {
            @Override
            public int compare(User a, User b) {
                int c = Long.compare(value.get(b), value.get(a));
                return c != 0 ? c : Integer.compare(a.id, b.id);
            }
        });
        JSONArray list = new JSONArray();
        for (User s : pool.subList(0, Math.min(100, pool.size()))) {
            list.add(obj("u_id", String.valueOf(s.id), "nickname", s.nickname, "image", s.image,
                    "topic_count", String.valueOf(stat(s, 1)), "study_day", stat(s, 2)));
        }
        return list;
    }

    /** The province of a city in the app's picker data (the city itself when it is not there). */
    private String province(String city) {
        for (Object province : provinces) {
            for (Object c : ((JSONObject) province).getJSONArray("cityList")) {
                if (((JSONObject) c).getString("name").equals(city)) {
                    return ((JSONObject) province).getString("name");
                }
            }
        }
        return city;
    }

    private Object today(User u) {
        int reply = 0;
        int error = 0;
        String today = day(now());
        for (Submission s : submissions) {
            if (s.user == u && day(s.time).equals(today)) {
                reply += s.replyNum;
                error += s.errorNum;
            }
        }
        return obj("reply_num", reply, "error_num", error);
    }

    // ---- files, version, membership --------------------------------------------------------------------------

    private Object upload(Map<String, Object[]> files, String base) {
        Object[] file = files.get("file");
        if (file == null) {
            throw fail("请选择要上传的文件");
        }
        String original = (String) file[0];
        int dot = original.lastIndexOf('.');
        String ext = dot >= 0 ? original.substring(dot).replaceAll("[^.A-Za-z0-9]", "") : "";
        String name = UUID.randomUUID().toString().replace("-", "") + ext;
        try {
            Files.write(new File(uploads, name).toPath(), (byte[]) file[1]);
        } catch (IOException e) {
            throw new ApiError(500, "文件保存失败");
        }
        return base + "/uploads/" + name;
    }

    /** The latest version: the system property stubserver.version (default 2.0.0), read at each check. */
    private Object version(String base) {
        return obj("v", System.getProperty("stubserver.version", "2.0.0"), "v1", base + "/download/" + StubServer.APK);
    }

    private Object plans() {
        JSONArray list = new JSONArray();
        for (String[] plan : PLANS) {
            list.add(obj("price", plan[0], "day", Integer.parseInt(plan[1]), "other", Integer.parseInt(plan[2])));
        }
        return list;
    }

    /**
     * The pay info of an order that stays unpaid (type 1 Alipay, 2 WeChat): no merchant keys exist here, so it carries
     * no signature, the payment SDK cannot complete it, and nothing ever extends vip_time.
     */
    private Object openVip(User u, JSONObject p) {
        String[] plan = null;
        for (String[] candidate : PLANS) {
            if (dbl(p.get("price")) == Double.parseDouble(candidate[0])) {
                plan = candidate;
            }
        }
        if (plan == null) {
            throw fail("会员套餐不存在");
        }
        String orderId = "VIP" + System.currentTimeMillis() + u.id;
        if (str(p.get("type")).equals("1")) {
            return "out_trade_no=" + orderId + "&total_amount=" + plan[0] + "&subject=会员" + plan[1]
                    + UNITS[Integer.parseInt(plan[2]) - 1] + "&sign_type=RSA2&sign=";
        }
        return obj("appid", "", "partnerid", "", "prepayid", orderId, "package", "Sign=WXPay",
                "noncestr", UUID.randomUUID().toString().replace("-", ""), "timestamp", String.valueOf(now()), "sign", "");
    }

    // ---- helpers ---------------------------------------------------------------------------------------------

    /** An ordered JSON object from key, value, key, value, ... */
    private static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) {
            o.put((String) kv[i], kv[i + 1]);
        }
        return o;
    }

    static ApiError fail(String msg) {
        return new ApiError(400, msg);
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String day(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(seconds * 1000));
    }

    /** The deadline as the app sends it (DateUtils.format: "yyyy-MM-dd HH:mm"); none means 7 days from now. */
    private static long deadline(String text) {
        if (text.isEmpty()) {
            return now() + 7 * 24 * 3600;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).parse(text).getTime() / 1000;
        } catch (ParseException e) {
            throw fail("截止时间格式不正确");
        }
    }

    static String str(Object o) {
        return o == null ? "" : o.toString();
    }

    static int num(Object o, int def) {
        if (o instanceof Number) {
            return ((Number) o).intValue();
        }
        try {
            return (int) Double.parseDouble(str(o).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static double dbl(Object o) {
        try {
            return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(str(o).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

}
