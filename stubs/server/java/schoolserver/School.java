/*
 * Stand-in for the school's server, which can't be had: the school's data and every answer,
 * computed from the request, the data file and what the app has sent since the start.
 * Answer keys are those of the app's model classes (com.prisazo.kasturba.model).
 */
package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class School {

    private static final String[] DAYS = {"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
    private static final String[] TILES = {"Profile", "Message Center", "Home Work", "Attendance", "Time Table",
            "Exam Time Table", "Report Card", "Circular", "Fee Details", "Calendar", "Gallery", "Feedback", "Logout"};
    private static final Pattern YMD = Pattern.compile("(\\d{4})[-/](\\d{1,2})[-/](-?\\d{1,2})(?:[ T].*)?");
    private static final Pattern DMY = Pattern.compile("(\\d{1,2})[-/](\\d{1,2})[-/](\\d{4})(?:[ T].*)?");
    private static final Pattern TODAY = Pattern.compile("today([+-]\\d+)?( \\d{2}:\\d{2}:\\d{2})?");

    private final LocalDate today = LocalDate.now();
    private final JsonObject data;
    private final JsonArray messages = new JsonArray();
    private final JsonArray circulars = new JsonArray();
    private final JsonArray assignments = new JsonArray();
    private final JsonArray workdone = new JsonArray();
    private final JsonArray feedback = new JsonArray();
    /** Attendance records: standard (a class's, or a staff group's name), division, date, period, staff_id, status {uid: "1"|"0"}. */
    private final List<JsonObject> attendance = new ArrayList<>();
    private int lastNo;

    School(String json) {
        data = resolveDates(JsonParser.parseString(json)).getAsJsonObject();
        for (JsonElement e : data.getAsJsonArray("messages")) messages.add(numbered(e, "message_no"));
        for (JsonElement e : data.getAsJsonArray("circulars")) circulars.add(numbered(e, "message_no"));
        for (JsonElement e : data.getAsJsonArray("assignments")) assignments.add(numbered(e, "assignment_id"));
        for (JsonElement e : data.getAsJsonArray("workdone")) workdone.add(numbered(e, "workdone_id"));
        for (JsonElement e : data.getAsJsonArray("attendance")) {
            JsonObject seed = e.getAsJsonObject();
            JsonObject status = new JsonObject();
            List<String> absent = strings(seed.getAsJsonArray("absent"));
            for (String uid : memberIds(s(seed, "standard"), s(seed, "division"))) {
                status.addProperty(uid, absent.contains(uid) ? "0" : "1");
            }
            seed.remove("absent");
            seed.add("status", status);
            attendance.add(seed);
        }
    }

    /** The answer to one call, or null when there is no such call. */
    synchronized JsonElement answer(String call, JsonObject req, String base) {
        switch (call) {
            case "refreshuserdashboard": return signIn(s(req, "phone"), base);
            case "refreshprofile": return wrap("student", single(student(s(req, "uid")), base));
            case "dashboard": return dashboard(req);
            case "event": return wrap("calendar", sortedBy(data.getAsJsonArray("calendar"), "date", false));
            case "exam": return wrap("exam", exams(s(req, "standard"), s(req, "division")));
            case "stafftimetable": return week(null, null, s(req, "staff_id"), date(s(req, "date")));
            case "timetable": return week(s(req, "standard"), s(req, "division"), null, today);
            case "datum": return datum();
            case "fees": return fees(student(s(req, "uid")));
            case "result": return wrap("result", results(student(s(req, "uid"))));
            case "allclassattendance": return wrap("all_class", allClasses(s(req, "staff_type")));
            case "admin": return wrap("all_standard", adminClasses());
            case "monthwiseattendance": return wrap("attendance", monthwise(student(s(req, "uid"))));
            case "message": return wrap("message", classMessages(req));
            case "allstaffattendance": return wrap("all_staff", staffGroups());
            case "allmessage": return wrap("message", messageRows(sortedBy(messages, "message_date", true)));
            case "assignment": return wrap("assignment", classList(assignments, req, "start_date"));
            case "addassignment": return wrap("assignment", add(assignments, req, "assignment_id", "start_date"));
            case "workdone": return wrap("workdone", classList(workdone, req, "workdone_date"));
            case "addworkdone": return wrap("workdone", add(workdone, req, "workdone_id", "workdone_date"));
            case "circular": return wrap("message", circulars(s(req, "standard"), s(req, "division")));
            case "gallery": return wrap("gallery", gallery(base));
            case "feedback": return feedback(req);
            case "members": return wrap("all_student", members(req));
            case "addattendance": return addAttendance(req);
            case "collegeattendance": return wrap("viewattendancecollege", periodAttendance(student(s(req, "uid"))));
            case "recipients": return recipients(s(req, "staff_id"));
            case "sendmessage": return sendMessage(req);
            default: return null;
        }
    }

    // ---- sign-in and profiles ----

    private JsonObject signIn(String phoneField, String base) {
        List<String> phones = new ArrayList<>();
        for (String p : phoneField.split("-")) if (!p.trim().isEmpty()) phones.add(p.trim());
        JsonArray students = new JsonArray();
        for (JsonObject st : objects(data.getAsJsonArray("students"))) {
            if (phones.contains(s(st, "student_father_phone")) || phones.contains(s(st, "student_mother_phone"))) {
                students.add(withPhoto(st, "student_profile_path", base));
            }
        }
        JsonArray staff = new JsonArray();
        for (JsonObject sf : objects(data.getAsJsonArray("staff"))) {
            if (phones.contains(s(sf, "staff_phone")) || phones.contains(s(sf, "staff_phone1"))) {
                staff.add(withPhoto(sf, "staff_photo", base));
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("message", students.size() + staff.size() > 0 ? 1 : 0);
        // A list with no one in it is left out of the answer.
        if (students.size() > 0) o.add("student", students);
        if (staff.size() > 0) o.add("staff", staff);
        return o;
    }

    private JsonArray single(JsonObject student, String base) {
        JsonArray a = new JsonArray();
        if (student != null) a.add(withPhoto(student, "student_profile_path", base));
        return a;
    }

    private static JsonObject withPhoto(JsonObject record, String key, String base) {
        JsonObject copy = record.deepCopy();
        String path = s(record, key);
        if (!path.isEmpty() && !path.startsWith("http")) copy.addProperty(key, base + path);
        return copy;
    }

    // ---- dashboard ----

    private JsonObject dashboard(JsonObject req) {
        JsonObject st = student(s(req, "uid"));
        String std = st != null ? s(st, "student_standard") : s(req, "standard");
        String div = st != null ? s(st, "student_division") : s(req, "division");
        LocalDate weekAgo = today.minusDays(7);
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (String t : TILES) counts.put(t, 0);
        counts.put("Message Center", countSince(messagesFor(st, std, div), "message_date", weekAgo));
        counts.put("Home Work", countSince(ofClass(assignments, std, div), "start_date", weekAgo));
        counts.put("Circular", countSince(circulars(std, div), "message_date", weekAgo));
        counts.put("Gallery", countSince(data.getAsJsonArray("gallery"), "date", weekAgo));
        int upcoming = 0;
        for (JsonObject ex : objects(exams(std, div))) if (!date(s(ex, "start_date")).isBefore(today)) upcoming++;
        counts.put("Exam Time Table", upcoming);
        int events = 0;
        for (JsonObject ev : objects(data.getAsJsonArray("calendar"))) {
            LocalDate d = date(s(ev, "date"));
            if (!d.isBefore(today) && !d.isAfter(today.plusDays(7))) events++;
        }
        counts.put("Calendar", events);
        if (st != null) {
            int recent = 0;
            JsonObject marks = data.getAsJsonObject("results").getAsJsonObject(s(st, "uid"));
            for (JsonObject ex : objects(exams(std, div))) {
                if (marks != null && marks.has(s(ex, "exam_name")) && !date(s(ex, "end_date")).isBefore(today.minusDays(30))) recent++;
            }
            counts.put("Report Card", recent);
            int dues = 0;
            for (JsonObject d : objects(fees(st).getAsJsonArray("fees_due"))) if (!s(d, "due_type").equals("null")) dues++;
            counts.put("Fee Details", dues);
        }
        JsonArray tiles = new JsonArray();
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            JsonObject t = new JsonObject();
            t.addProperty("field_name", e.getKey());
            t.addProperty("exists", 1);
            t.addProperty("new_count", e.getValue());
            tiles.add(t);
        }
        return wrap("dashboard", tiles);
    }

    // ---- exams, timetables, results, fees ----

    private JsonArray exams(String std, String div) {
        JsonObject cls = classOf(std, div);
        JsonArray out = new JsonArray();
        if (cls == null) return out;
        for (JsonObject ex : objects(data.getAsJsonArray("exams"))) {
            if (!strings(ex.getAsJsonArray("classes")).contains(std + " " + div)) continue;
            JsonArray details = new JsonArray();
            LocalDate d = date(s(ex, "start_date"));
            List<String> subjects = strings(cls.getAsJsonArray("subjects"));
            for (String subject : subjects) {
                while (!schoolDay(d)) d = d.plusDays(1);
                JsonObject row = new JsonObject();
                row.addProperty("exam_date", d.toString());
                row.addProperty("subject_name", subject);
                row.addProperty("start_time", s(ex, "start_time"));
                row.addProperty("max_marks", s(ex, "max_marks"));
                row.addProperty("min_marks", s(ex, "min_marks"));
                details.add(row);
                d = d.plusDays(1);
            }
            JsonObject o = new JsonObject();
            o.addProperty("exam_name", s(ex, "exam_name"));
            o.addProperty("start_date", details.get(0).getAsJsonObject().get("exam_date").getAsString());
            o.addProperty("end_date", details.get(details.size() - 1).getAsJsonObject().get("exam_date").getAsString());
            o.addProperty("max_total", String.valueOf(Integer.parseInt(s(ex, "max_marks")) * subjects.size()));
            o.add("exam_details", details);
            out.add(o);
        }
        return sortedBy(out, "start_date", false);
    }

    /** A week of periods, Monday to Saturday: a class's (std/div) or a staff member's (staffId). */
    private JsonObject week(String std, String div, String staffId, LocalDate day) {
        LocalDate monday = day.with(DayOfWeek.MONDAY);
        JsonArray periods = data.getAsJsonArray("periods");
        JsonObject o = new JsonObject();
        for (int i = 0; i < DAYS.length; i++) {
            JsonArray list = new JsonArray();
            for (JsonObject cls : objects(data.getAsJsonArray("classes"))) {
                if (std != null && !(same(s(cls, "standard"), std) && same(s(cls, "division"), div))) continue;
                List<String> slots = strings(cls.getAsJsonObject("timetable").getAsJsonArray(DAYS[i]));
                for (int p = 0; p < slots.size() && schoolDay(monday.plusDays(i)); p++) {
                    String[] slot = slots.get(p).split(":");
                    if (staffId != null && !slot[1].equalsIgnoreCase(staffId)) continue;
                    JsonArray time = periods.get(p).getAsJsonArray();
                    JsonObject row = new JsonObject();
                    row.addProperty("period", time.get(0).getAsString());
                    row.addProperty("subject", slot[0]);
                    row.addProperty("start_time", time.get(1).getAsString());
                    row.addProperty("end_time", time.get(2).getAsString());
                    JsonObject teacher = staff(slot[1]);
                    row.addProperty("staff_name", teacher == null ? "" : s(teacher, "staff_name"));
                    if (staffId != null) {
                        row.addProperty("standard", s(cls, "standard"));
                        row.addProperty("division", s(cls, "division"));
                    }
                    list.add(row);
                }
            }
            o.add(DAYS[i].toLowerCase(Locale.ROOT), sortedBy(list, "start_time", false));
        }
        return o;
    }

    private JsonArray results(JsonObject st) {
        JsonArray out = new JsonArray();
        if (st == null) return out;
        JsonObject cls = classOf(s(st, "student_standard"), s(st, "student_division"));
        JsonObject marks = data.getAsJsonObject("results").getAsJsonObject(s(st, "uid"));
        if (cls == null || marks == null) return out;
        List<String> subjects = strings(cls.getAsJsonArray("subjects"));
        for (JsonObject ex : objects(data.getAsJsonArray("exams"))) {
            JsonArray m = marks.getAsJsonArray(s(ex, "exam_name"));
            if (m == null) continue;
            int max = Integer.parseInt(s(ex, "max_marks"));
            int min = Integer.parseInt(s(ex, "min_marks"));
            for (int i = 0; i < m.size() && i < subjects.size(); i++) {
                int got = m.get(i).getAsInt();
                int pct = got * 100 / max;
                JsonObject row = new JsonObject();
                row.addProperty("exam_name", s(ex, "exam_name"));
                row.addProperty("subject_name", subjects.get(i));
                row.addProperty("marks", String.valueOf(got));
                row.addProperty("max_marks", String.valueOf(max));
                row.addProperty("grade", got < min ? "F" : pct >= 90 ? "A+" : pct >= 75 ? "A" : pct >= 60 ? "B" : pct >= 50 ? "C" : "D");
                out.add(row);
            }
        }
        return out;
    }

    private JsonObject fees(JsonObject st) {
        JsonArray due = new JsonArray();
        JsonArray paid = new JsonArray();
        if (st != null) {
            Map<String, Integer> paidByType = new LinkedHashMap<>();
            for (JsonObject p : paidRows(st)) {
                paid.add(p);
                paidByType.merge(s(p, "fees_type"), Integer.parseInt(s(p, "paid_amount")), Integer::sum);
            }
            JsonObject cls = classOf(s(st, "student_standard"), s(st, "student_division"));
            for (JsonElement e : cls == null ? new JsonArray() : cls.getAsJsonArray("fees")) {
                JsonArray f = e.getAsJsonArray();
                int left = f.get(1).getAsInt() - paidByType.getOrDefault(f.get(0).getAsString(), 0);
                if (left <= 0) continue;
                JsonObject row = new JsonObject();
                row.addProperty("due_type", f.get(0).getAsString());
                row.addProperty("due_amount", String.valueOf(left));
                row.addProperty("due_date", f.get(2).getAsString());
                due.add(row);
            }
        }
        // The app reads "nothing here" as one entry whose type and amount are the text "null".
        if (due.size() == 0) due.add(nothing("due_type", "due_amount"));
        if (paid.size() == 0) paid.add(nothing("fees_type", "paid_amount"));
        JsonObject o = new JsonObject();
        o.add("fees_due", due);
        o.add("fees_paid", paid);
        return o;
    }

    private static JsonObject nothing(String typeKey, String amountKey) {
        JsonObject o = new JsonObject();
        o.addProperty(typeKey, "null");
        o.addProperty(amountKey, "null");
        return o;
    }

    private List<JsonObject> paidRows(JsonObject st) {
        String[] keys = {"fees_type", "paid_amount", "paid_on", "receipt_number", "payment_mode", "instrument_number", "drawn_from", "instrument_date"};
        List<JsonObject> rows = new ArrayList<>();
        JsonArray list = data.getAsJsonObject("fees_paid").getAsJsonArray(s(st, "uid"));
        for (JsonElement e : list == null ? new JsonArray() : list) {
            JsonObject row = new JsonObject();
            for (int i = 0; i < keys.length; i++) {
                String value = e.getAsJsonArray().get(i).getAsString();
                if (!value.isEmpty()) row.addProperty(keys[i], value);
            }
            rows.add(row);
        }
        return rows;
    }

    // ---- attendance ----

    /** "1" present, "0" absent, null when nobody marked the student that day. */
    private String dayStatus(String uid, String std, String div, LocalDate d) {
        String any = null;
        for (JsonObject r : attendance) {
            if (!same(s(r, "standard"), std) || !same(s(r, "division"), div) || !date(s(r, "date")).equals(d)) continue;
            String st = s(r.getAsJsonObject("status"), uid);
            if (st.isEmpty()) continue;
            if (s(r, "period").equals("0") || s(r, "period").isEmpty()) return st;
            if (any == null || st.equals("1")) any = st;
        }
        return any;
    }

    private String studentToday(JsonObject st) {
        return dayStatus(s(st, "uid"), s(st, "student_standard"), s(st, "student_division"), today);
    }

    private String staffToday(String staffId) {
        for (JsonObject g : objects(data.getAsJsonArray("staff_groups"))) {
            if (strings(g.getAsJsonArray("members")).contains(staffId)) {
                String st = dayStatus(staffId, s(g, "name"), "", today);
                if (st != null) return st;
            }
        }
        return null;
    }

    private JsonArray monthwise(JsonObject st) {
        Map<YearMonth, int[]> months = new LinkedHashMap<>();
        if (st != null) {
            for (LocalDate d = date(s(data, "term_start")); !d.isAfter(today); d = d.plusDays(1)) {
                String mark = dayStatus(s(st, "uid"), s(st, "student_standard"), s(st, "student_division"), d);
                if (!schoolDay(d) && mark == null) continue;
                int[] c = months.computeIfAbsent(YearMonth.from(d), k -> new int[2]);
                c[0]++;
                if (!"0".equals(mark)) c[1]++;
            }
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<YearMonth, int[]> e : months.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("month", e.getKey().getMonth().getDisplayName(TextStyle.FULL, Locale.ENGLISH) + " " + e.getKey().getYear());
            row.addProperty("total_days", String.valueOf(e.getValue()[0]));
            row.addProperty("present_days", String.valueOf(e.getValue()[1]));
            row.addProperty("percentage", percent(e.getValue()[1], e.getValue()[0]));
            out.add(row);
        }
        return out;
    }

    private JsonArray periodAttendance(JsonObject st) {
        List<JsonObject> rows = new ArrayList<>();
        if (st == null) return new JsonArray();
        JsonObject cls = classOf(s(st, "student_standard"), s(st, "student_division"));
        for (JsonObject r : attendance) {
            String mark = s(r.getAsJsonObject("status"), s(st, "uid"));
            String period = s(r, "period");
            if (cls == null || mark.isEmpty() || period.equals("0") || period.isEmpty()
                    || !same(s(r, "standard"), s(cls, "standard")) || !same(s(r, "division"), s(cls, "division"))) continue;
            LocalDate d = date(s(r, "date"));
            String subject = "";
            if (d.getDayOfWeek() != DayOfWeek.SUNDAY) {
                List<String> slots = strings(cls.getAsJsonObject("timetable").getAsJsonArray(DAYS[d.getDayOfWeek().getValue() - 1]));
                int p = Integer.parseInt(period) - 1;
                if (p >= 0 && p < slots.size()) subject = slots.get(p).split(":")[0];
            }
            JsonObject row = new JsonObject();
            row.addProperty("date", d.toString());
            row.addProperty("period", period);
            row.addProperty("subject", subject);
            row.addProperty("status", mark.equals("1") ? "Present" : "Absent");
            rows.add(row);
        }
        rows.sort(Comparator.comparing((JsonObject o) -> s(o, "date")).reversed().thenComparing(o -> s(o, "period")));
        return array(rows);
    }

    private JsonObject addAttendance(JsonObject req) {
        String std = s(req, "standard");
        JsonObject status;
        try {
            status = JsonParser.parseString(s(req, "attendance_status")).getAsJsonObject();
        } catch (RuntimeException e) {
            return status(0, "attendance_status must be a JSON object of uid to \"1\" or \"0\"");
        }
        if (std.isEmpty() || status.size() == 0) return status(0, "Nothing to save: a class or group and its members' marks are needed");
        JsonObject r = new JsonObject();
        r.addProperty("standard", std);
        r.addProperty("division", s(req, "division"));
        r.addProperty("date", (s(req, "date").isEmpty() ? today : date(s(req, "date"))).toString());
        r.addProperty("period", s(req, "period").isEmpty() ? "0" : s(req, "period"));
        r.addProperty("staff_id", s(req, "staff_id"));
        JsonObject marks = new JsonObject();
        int present = 0;
        for (Map.Entry<String, JsonElement> e : status.entrySet()) {
            String v = e.getValue().getAsString();
            marks.addProperty(e.getKey(), v);
            if (v.equals("1")) present++;
        }
        r.add("status", marks);
        attendance.removeIf(o -> same(s(o, "standard"), std) && same(s(o, "division"), s(r, "division"))
                && s(o, "date").equals(s(r, "date")) && s(o, "period").equals(s(r, "period")));
        attendance.add(r);
        return status(1, "Attendance saved: " + present + " present, " + (marks.size() - present) + " absent");
    }

    // ---- staff lists ----

    private JsonArray allClasses(String staffType) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject cls : objects(data.getAsJsonArray("classes"))) {
            if (!staffType.isEmpty() && !staffType.equals("0") && !s(cls, "staff_type").equals(staffType)) continue;
            String std = s(cls, "standard"), div = s(cls, "division");
            int present = 0, homework = 0;
            List<JsonObject> pupils = studentsOf(std, div);
            for (JsonObject st : pupils) if ("1".equals(studentToday(st))) present++;
            for (JsonObject a : objects(ofClass(assignments, std, div))) if (!date(s(a, "end_date")).isBefore(today)) homework++;
            JsonObject o = new JsonObject();
            o.addProperty("standard_id", s(cls, "id"));
            o.addProperty("standard_name", std);
            o.addProperty("standard_division_name", div);
            o.addProperty("standard_colour", s(cls, "colour"));
            o.addProperty("student_count", pupils.size());
            o.addProperty("present_count", present);
            o.addProperty("assignment_count", homework);
            o.addProperty("workdone_count", countSince(ofClass(workdone, std, div), "workdone_date", today.minusDays(7)));
            out.add(o);
        }
        return array(out);
    }

    private JsonArray adminClasses() {
        JsonArray out = new JsonArray();
        for (JsonObject cls : objects(data.getAsJsonArray("classes"))) {
            JsonObject o = new JsonObject();
            o.addProperty("standard_name", s(cls, "standard"));
            o.addProperty("standard_division_name", s(cls, "division"));
            out.add(o);
        }
        return out;
    }

    private JsonArray staffGroups() {
        JsonArray out = new JsonArray();
        for (JsonObject g : objects(data.getAsJsonArray("staff_groups"))) {
            JsonObject o = new JsonObject();
            o.addProperty("group_name", s(g, "name"));
            o.addProperty("staff_count", g.getAsJsonArray("members").size());
            o.addProperty("staff_color", s(g, "colour"));
            out.add(o);
        }
        return out;
    }

    private JsonArray members(JsonObject req) {
        JsonArray out = new JsonArray();
        String group = s(req, "groupname");
        if (!group.isEmpty()) {
            for (JsonObject g : objects(data.getAsJsonArray("staff_groups"))) {
                if (!same(s(g, "name"), group)) continue;
                int n = 0;
                for (String id : strings(g.getAsJsonArray("members"))) {
                    JsonObject sf = staff(id);
                    String mark = dayStatus(id, s(g, "name"), "", today);
                    out.add(member(String.valueOf(++n), id, s(sf, "staff_name"), s(sf, "staff_phone"), mark,
                            s(sf, "staff_phone"), s(sf, "staff_email"), s(g, "name"), ""));
                }
            }
            return out;
        }
        for (JsonObject st : studentsOf(s(req, "standard"), s(req, "division"))) {
            String phone = s(st, "student_father_phone").isEmpty() ? s(st, "student_mother_phone") : s(st, "student_father_phone");
            out.add(member(s(st, "student_roll_no"), s(st, "uid"), s(st, "student_name"), s(st, "student_father_phone"),
                    studentToday(st), phone, s(st, "student_email"), s(st, "student_standard"), s(st, "student_division")));
        }
        return out;
    }

    private static JsonObject member(String roll, String uid, String name, String fatherPhone, String mark,
                                     String phone, String email, String std, String div) {
        JsonObject o = new JsonObject();
        o.addProperty("student_roll_number", roll);
        o.addProperty("student_uid", uid);
        o.addProperty("student_first_name", name);
        o.addProperty("student_father_phone", fatherPhone);
        o.addProperty("student_status", "1");
        o.addProperty("student_attendance", mark == null ? "Not taken" : mark.equals("1") ? "Present" : "Absent");
        o.addProperty("student_phone", phone);
        o.addProperty("student_email", email);
        o.addProperty("student_standard", std);
        o.addProperty("student_division", div);
        return o;
    }

    private JsonObject datum() {
        int students = 0, present = 0, absent = 0, staffCount = 0, staffPresent = 0, staffAbsent = 0;
        long total = 0, paid = 0, concession = 0, collected = 0;
        for (JsonObject st : objects(data.getAsJsonArray("students"))) {
            JsonObject cls = classOf(s(st, "student_standard"), s(st, "student_division"));
            if (cls == null) continue;
            students++;
            String mark = studentToday(st);
            if ("1".equals(mark)) present++;
            if ("0".equals(mark)) absent++;
            for (JsonElement f : cls.getAsJsonArray("fees")) total += f.getAsJsonArray().get(1).getAsInt();
            for (JsonObject p : paidRows(st)) {
                paid += Integer.parseInt(s(p, "paid_amount"));
                if (date(s(p, "paid_on")).equals(today)) collected += Integer.parseInt(s(p, "paid_amount"));
            }
            String c = s(data.getAsJsonObject("fee_concession"), s(st, "uid"));
            if (!c.isEmpty()) concession += Integer.parseInt(c);
        }
        for (JsonObject sf : objects(data.getAsJsonArray("staff"))) {
            staffCount++;
            String mark = staffToday(s(sf, "staff_id"));
            if ("1".equals(mark)) staffPresent++;
            if ("0".equals(mark)) staffAbsent++;
        }
        JsonObject o = new JsonObject();
        o.addProperty("total_student", String.valueOf(students));
        o.addProperty("student_present", String.valueOf(present));
        o.addProperty("student_absent", String.valueOf(absent));
        o.addProperty("total_staff", String.valueOf(staffCount));
        o.addProperty("staff_present", String.valueOf(staffPresent));
        o.addProperty("staff_absent", String.valueOf(staffAbsent));
        o.addProperty("total_fees", String.valueOf(total));
        o.addProperty("fee_paid", String.valueOf(paid));
        o.addProperty("fee_due", String.valueOf(total - paid - concession));
        o.addProperty("fee_consession", String.valueOf(concession));
        o.addProperty("collected_today", String.valueOf(collected));
        return o;
    }

    // ---- messages, circulars, home work, work done, gallery, feedback ----

    private List<JsonObject> messagesFor(JsonObject st, String std, String div) {
        String uid = st == null ? "" : s(st, "uid");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : objects(messages)) {
            boolean mine;
            if (m.has("recipients")) mine = !uid.isEmpty() && strings(m.getAsJsonArray("recipients")).contains(uid);
            else if (!s(m, "uid").isEmpty()) mine = s(m, "uid").equals(uid);
            else mine = inClass(m, std, div);
            if (mine) out.add(m);
        }
        return out;
    }

    private JsonArray classMessages(JsonObject req) {
        JsonObject st = student(s(req, "uid"));
        String std = s(req, "standard").isEmpty() && st != null ? s(st, "student_standard") : s(req, "standard");
        String div = s(req, "division").isEmpty() && st != null ? s(st, "student_division") : s(req, "division");
        LocalDate from = s(req, "start_date").isEmpty() ? LocalDate.MIN : date(s(req, "start_date"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : messagesFor(st, std, div)) if (!date(s(m, "message_date")).isBefore(from)) out.add(m);
        return messageRows(sortedBy(array(out), "message_date", true));
    }

    private JsonArray circulars(String std, String div) {
        JsonArray out = new JsonArray();
        for (JsonObject c : objects(circulars)) if (inClass(c, std, div)) out.add(c);
        return messageRows(sortedBy(out, "message_date", true));
    }

    private static JsonArray messageRows(JsonArray list) {
        JsonArray out = new JsonArray();
        for (JsonObject m : objects(list)) {
            JsonObject o = new JsonObject();
            for (String k : new String[]{"message_no", "message_details", "message_date", "sender"}) o.addProperty(k, s(m, k));
            out.add(o);
        }
        return out;
    }

    private JsonObject sendMessage(JsonObject req) {
        List<String> to = req.get("recipients") != null && req.get("recipients").isJsonArray()
                ? strings(req.getAsJsonArray("recipients")) : new ArrayList<String>();
        if (s(req, "message").trim().isEmpty()) return status(0, "The message is empty");
        if (to.isEmpty()) return status(0, "No recipients chosen");
        JsonObject sender = staff(s(req, "staff_id"));
        JsonObject m = new JsonObject();
        m.addProperty("message_no", String.valueOf(++lastNo));
        m.addProperty("message_details", s(req, "message"));
        m.addProperty("message_date", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        m.addProperty("sender", sender == null ? s(req, "staff_id") : s(sender, "staff_name"));
        m.addProperty("staff_id", s(req, "staff_id"));
        m.add("recipients", req.getAsJsonArray("recipients").deepCopy());
        messages.add(m);
        return status(1, "Message sent to " + to.size() + " recipient" + (to.size() == 1 ? "" : "s"));
    }

    private JsonObject recipients(String staffId) {
        JsonArray staffTab = new JsonArray(), studentTab = new JsonArray(), classTab = new JsonArray(), allTab = new JsonArray();
        JsonArray allStaff = new JsonArray(), allStudents = new JsonArray();
        for (JsonObject g : objects(data.getAsJsonArray("staff_groups"))) {
            JsonArray people = new JsonArray();
            for (String id : strings(g.getAsJsonArray("members"))) {
                if (id.equalsIgnoreCase(staffId)) continue;
                people.add(info(id, s(staff(id), "staff_name")));
                allStaff.add(info(id, s(staff(id), "staff_name")));
            }
            staffTab.add(category(s(g, "name"), "", people));
        }
        for (JsonObject cls : objects(data.getAsJsonArray("classes"))) {
            JsonArray pupils = new JsonArray();
            for (JsonObject st : studentsOf(s(cls, "standard"), s(cls, "division"))) {
                JsonArray one = new JsonArray();
                one.add(info(s(st, "uid"), s(st, "student_name")));
                studentTab.add(category(s(st, "student_name"), s(cls, "standard") + " " + s(cls, "division"), one));
                pupils.add(info(s(st, "uid"), s(st, "student_name")));
                allStudents.add(info(s(st, "uid"), s(st, "student_name")));
            }
            classTab.add(category("Class " + s(cls, "standard") + " " + s(cls, "division"), s(cls, "standard"), pupils));
        }
        allTab.add(category("Staff", "", allStaff));
        allTab.add(category("Student", "", allStudents));
        allTab.add(category("Class", "", new JsonArray()));
        JsonObject o = new JsonObject();
        o.add("All", allTab);
        o.add("Staff", staffTab);
        o.add("Student", studentTab);
        o.add("Class", classTab);
        return o;
    }

    private static JsonObject info(String uid, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("uid", uid);
        o.addProperty("name", name);
        o.addProperty("selected", false);
        return o;
    }

    private static JsonObject category(String name, String standard, JsonArray people) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("standard", standard);
        o.addProperty("selected", false);
        o.add("student_details", people);
        return o;
    }

    private JsonArray classList(JsonArray list, JsonObject req, String dateKey) {
        return sortedBy(ofClass(list, s(req, "standard"), s(req, "division")), dateKey, true);
    }

    /** Adds home work or work done (keys as the app's post) and answers the class's list. */
    private JsonArray add(JsonArray list, JsonObject req, String idKey, String dateKey) {
        JsonObject item = req.deepCopy();
        item.addProperty(idKey, String.valueOf(++lastNo));
        item.addProperty(dateKey, (s(req, dateKey).isEmpty() ? today : date(s(req, dateKey))).toString());
        if (!s(req, "end_date").isEmpty()) item.addProperty("end_date", date(s(req, "end_date")).toString());
        JsonObject teacher = staff(s(req, "staff"));
        if (s(req, "staff_name").isEmpty() && teacher != null) item.addProperty("staff_name", s(teacher, "staff_name"));
        if (s(req, "subject_name").isEmpty()) item.addProperty("subject_name", s(req, "subject"));
        list.add(item);
        return classList(list, req, dateKey);
    }

    private JsonArray gallery(String base) {
        JsonArray out = new JsonArray();
        for (JsonObject g : objects(sortedBy(data.getAsJsonArray("gallery"), "date", true))) {
            JsonObject o = withPhoto(g, "url", base);
            o.remove("date");
            o.addProperty("is_favorite", "0");
            out.add(o);
        }
        return out;
    }

    private JsonObject feedback(JsonObject req) {
        if (s(req, "feedback").trim().isEmpty()) return status(0, "The feedback is empty");
        JsonObject f = req.deepCopy();
        f.addProperty("date", today.toString());
        feedback.add(f);
        return status(1, "Thank you for your feedback (" + feedback.size() + " received)");
    }

    // ---- lookups ----

    private JsonObject student(String uid) {
        for (JsonObject st : objects(data.getAsJsonArray("students"))) if (s(st, "uid").equalsIgnoreCase(uid)) return st;
        return null;
    }

    private JsonObject staff(String id) {
        for (JsonObject sf : objects(data.getAsJsonArray("staff"))) if (s(sf, "staff_id").equalsIgnoreCase(id)) return sf;
        return null;
    }

    private JsonObject classOf(String std, String div) {
        for (JsonObject c : objects(data.getAsJsonArray("classes"))) {
            if (same(s(c, "standard"), std) && same(s(c, "division"), div)) return c;
        }
        return null;
    }

    private List<JsonObject> studentsOf(String std, String div) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject st : objects(data.getAsJsonArray("students"))) {
            if (same(s(st, "student_standard"), std) && same(s(st, "student_division"), div)) out.add(st);
        }
        out.sort(Comparator.comparingInt(o -> Integer.parseInt(s(o, "student_roll_no"))));
        return out;
    }

    /** The students of a class, or the staff of a group named by std. */
    private List<String> memberIds(String std, String div) {
        for (JsonObject g : objects(data.getAsJsonArray("staff_groups"))) {
            if (same(s(g, "name"), std)) return strings(g.getAsJsonArray("members"));
        }
        List<String> ids = new ArrayList<>();
        for (JsonObject st : studentsOf(std, div)) ids.add(s(st, "uid"));
        return ids;
    }

    private static JsonArray ofClass(JsonArray list, String std, String div) {
        JsonArray out = new JsonArray();
        for (JsonObject o : objects(list)) if (same(s(o, "standard"), std) && same(s(o, "division"), div)) out.add(o);
        return out;
    }

    /** Addressed to the class: an empty standard means the whole school, an empty division the whole standard. */
    private static boolean inClass(JsonObject o, String std, String div) {
        return (s(o, "standard").isEmpty() || same(s(o, "standard"), std)) && (s(o, "division").isEmpty() || same(s(o, "division"), div));
    }

    private boolean schoolDay(LocalDate d) {
        if (d.getDayOfWeek() == DayOfWeek.SUNDAY) return false;
        for (JsonObject ev : objects(data.getAsJsonArray("calendar"))) {
            if (s(ev, "type").equals("holiday") && date(s(ev, "date")).equals(d)) return false;
        }
        return true;
    }

    private int countSince(Iterable<?> list, String dateKey, LocalDate from) {
        int n = 0;
        for (Object o : list) if (!date(s((JsonObject) o, dateKey)).isBefore(from)) n++;
        return n;
    }

    // ---- small JSON and date helpers ----

    private JsonObject numbered(JsonElement e, String key) {
        JsonObject o = e.getAsJsonObject();
        o.addProperty(key, String.valueOf(++lastNo));
        return o;
    }

    private static JsonObject wrap(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    private static JsonObject status(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        return o;
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static boolean same(String a, String b) {
        return a.trim().equalsIgnoreCase(b == null ? "" : b.trim());
    }

    private static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        if (a != null) for (JsonElement e : a) out.add(e.getAsJsonObject());
        return out;
    }

    private static List<String> strings(JsonArray a) {
        List<String> out = new ArrayList<>();
        if (a != null) for (JsonElement e : a) out.add(e.getAsString());
        return out;
    }

    private static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) a.add(o);
        return a;
    }

    private static JsonArray sortedBy(JsonArray list, String key, boolean newestFirst) {
        List<JsonObject> l = objects(list);
        Comparator<JsonObject> c = Comparator.comparing(o -> s(o, key));
        l.sort(newestFirst ? c.reversed() : c);
        return array(l);
    }

    private static String percent(int part, int whole) {
        return whole == 0 ? "0" : String.format(Locale.ROOT, "%.1f", part * 100.0 / whole);
    }

    /** A date from "yyyy-MM-dd", unpadded "yyyy-M-d" (a day of 0 or less counts back), or "dd-MM-yyyy"; today when unreadable. */
    private LocalDate date(String text) {
        Matcher ymd = YMD.matcher(text.trim());
        Matcher dmy = DMY.matcher(text.trim());
        if (ymd.matches()) return dayOf(ymd.group(1), ymd.group(2), ymd.group(3));
        if (dmy.matches()) return dayOf(dmy.group(3), dmy.group(2), dmy.group(1));
        return today;
    }

    private static LocalDate dayOf(String year, String month, String day) {
        return LocalDate.of(Integer.parseInt(year), 1, 1).plusMonths(Integer.parseInt(month) - 1).plusDays(Integer.parseInt(day) - 1);
    }

    /** Turns every "today", "today+N" or "today-N" (a time may follow) into a date. */
    private JsonElement resolveDates(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) en.setValue(resolveDates(en.getValue()));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, resolveDates(a.get(i)));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            Matcher m = TODAY.matcher(e.getAsString());
            if (m.matches()) {
                LocalDate d = today.plusDays(m.group(1) == null ? 0 : Integer.parseInt(m.group(1).replace("+", "")));
                return new JsonPrimitive(d + (m.group(2) == null ? "" : m.group(2)));
            }
        }
        return e;
    }
}
