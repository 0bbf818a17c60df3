/*
 * Part of the server stand-in (see StandInServer): community health. TiniHospitalAPI GetHospital,
 * GetOnDutyInfo (RequestType DeptInfo: a hospital's departments; DoctorInfo: a department's doctors
 * with their open places; DoctorFDSJInfo: a doctor's duty sessions; DoctorOnDutyFDSJ: the slots of
 * one session, by date and AM/PM), RegistrationOperate (OPERATE_TYPE 0 books a slot, 1 cancels),
 * GetBespokeList, the patient cards (InitCustomerCardPage, GetCustomerCard, AddCustomerCard,
 * DeleteCustomerCard), the inspection reports (GetLisList, GetLisDetailInfo) and the identity
 * binding upload (/Ashx/BindCommunityHandler.ashx, into healthPersons). Tables in data-health.json:
 * hospitals, departments, doctors, dutySlots (DayOffset: days from today), cardTypes,
 * patientCards, bespokes, lisReports, lisItems.
 */
package standin;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class HealthCalls {

    private static final String API = "TiniHospitalAPI";

    private HealthCalls() {
    }

    static void register(final StandInServer server) {
        server.soap(API, "GetHospital", request -> Reply.entity(server.table("hospitals"), "", ""));
        server.soap(API, "GetOnDutyInfo", request -> {
            String type = value(request, "RequestType");
            List<JsonObject> rows = new ArrayList<JsonObject>();
            if ("DeptInfo".equals(type)) {
                for (JsonObject dept : server.table("departments")) {
                    if (same(dept, "HospitalCode", request, "HospitalCode")) {
                        rows.add(dept);
                    }
                }
            } else if ("DoctorInfo".equals(type)) {
                for (JsonObject doctor : server.table("doctors")) {
                    if (same(doctor, "HospitalCode", request, "HospitalCode") && same(doctor, "DEPT_CODE", request, "DeptCode")) {
                        JsonObject row = AccountCalls.copy(doctor);
                        int open = 0;
                        for (JsonObject slot : slots(server, request, doctor)) {
                            open += Integer.parseInt(StandInServer.text(slot, "KYYRS"));
                        }
                        row.addProperty("KYYRS", String.valueOf(open));
                        row.addProperty("DEPT_NAME", deptName(server, request));
                        rows.add(row);
                    }
                }
            } else {
                JsonObject doctor = null;
                for (JsonObject one : server.table("doctors")) {
                    if (same(one, "HospitalCode", request, "HospitalCode") && same(one, "DEPT_CODE", request, "DeptCode")) {
                        doctor = one;
                    }
                }
                Map<String, JsonObject> sessions = new LinkedHashMap<String, JsonObject>();
                for (JsonObject slot : slots(server, request, null)) {
                    boolean doctorsSlot = value(request, "DoctorCode").equals(StandInServer.text(slot, "DOCTOR_CODE"))
                            || value(request, "DoctorCode").equals(StandInServer.text(slot, "HID"));
                    if (!doctorsSlot || !value(request, "HB_DATE").isEmpty() && !value(request, "HB_DATE").equals(StandInServer.text(slot, "HB_DATE"))
                            || !value(request, "AM_PM").isEmpty() && !value(request, "AM_PM").equals(StandInServer.text(slot, "ZBLB"))) {
                        continue;
                    }
                    // DoctorFDSJInfo: one row a session (its first slot); DoctorOnDutyFDSJ: every slot.
                    String key = "DoctorFDSJInfo".equals(type) ? StandInServer.text(slot, "HID") : String.valueOf(sessions.size());
                    if (!sessions.containsKey(key)) {
                        sessions.put(key, slot);
                    }
                }
                rows.addAll(sessions.values());
            }
            return Reply.entity(rows, "", "");
        });
        server.soap(API, "RegistrationOperate", request -> {
            JsonObject result = new JsonObject();
            String error = null;
            if ("1".equals(value(request, "OPERATE_TYPE"))) {
                JsonObject bespoke = AccountCalls.find(server, "bespokes", "H_Bespoke_Id", value(request, "H_Bespoke_Id"));
                if (bespoke == null || !StandInServer.text(bespoke, "CID").equals(value(request, "CID"))) {
                    error = "预约不存在";
                } else if (!"1001".equals(StandInServer.text(bespoke, "BespokeType"))) {
                    error = "该预约不能取消";
                } else {
                    bespoke.addProperty("BespokeType", "1002");
                    JsonObject slot = slot(server, bespoke);
                    if (slot != null) {
                        slot.addProperty("KYYRS", String.valueOf(Integer.parseInt(StandInServer.text(slot, "KYYRS")) + 1));
                    }
                    result.addProperty("H_Bespoke_Id", StandInServer.text(bespoke, "H_Bespoke_Id"));
                }
            } else {
                JsonObject slot = slot(server, request.params);
                if (slot == null || "0".equals(StandInServer.text(slot, "KYYRS"))) {
                    error = "该时段预约已满";
                } else if (value(request, "CARD_NO").isEmpty()) {
                    error = "请选择就诊卡";
                } else {
                    slot.addProperty("KYYRS", String.valueOf(Integer.parseInt(StandInServer.text(slot, "KYYRS")) - 1));
                    JsonObject bespoke = new JsonObject();
                    for (Map.Entry<String, String> param : request.params.entrySet()) {
                        bespoke.addProperty(param.getKey(), param.getValue());
                    }
                    String id = String.valueOf(server.table("bespokes").size() + 1);
                    bespoke.addProperty("H_Bespoke_Id", id);
                    bespoke.addProperty("TRADE_NO", "T" + id);
                    bespoke.addProperty("FLOW_NO", id);
                    bespoke.addProperty("BespokeType", "1001");
                    server.insert("bespokes", bespoke);
                    result.addProperty("H_Bespoke_Id", id);
                    result.addProperty("DueDate", StandInServer.text(slot, "HB_DATE"));
                }
            }
            result.addProperty("ResultValue", error == null ? "0000" : "1001");
            result.addProperty("ErrorMsg", error == null ? "" : error);
            return Reply.entity(result, error == null ? "操作成功" : error, "");
        });
        server.soap(API, "GetBespokeList", request -> {
            List<JsonObject> rows = new ArrayList<JsonObject>();
            String today = date(0);
            for (JsonObject bespoke : server.table("bespokes")) {
                if (same(bespoke, "CID", request, "CID")) {
                    if ("1001".equals(StandInServer.text(bespoke, "BespokeType"))
                            && StandInServer.text(bespoke, "HB_DATE").compareTo(today) < 0) {
                        bespoke.addProperty("BespokeType", "1003");
                    }
                    rows.add(bespoke);
                }
            }
            return Reply.entity(rows, "", "");
        });
        server.soap(API, "InitCustomerCardPage", request -> Reply.entity(server.table("cardTypes"), "", ""));
        server.soap(API, "GetCustomerCard", request -> {
            List<JsonObject> rows = new ArrayList<JsonObject>();
            for (JsonObject card : server.table("patientCards")) {
                if (same(card, "CId", request, "CId") && same(card, "Hos_Id", request, "Hos_Id")) {
                    rows.add(card);
                }
            }
            return Reply.entity(rows, "", "");
        });
        server.soap(API, "AddCustomerCard", request -> {
            // The number comes, and is kept, wrapped as a card reader gives it: ";number?".
            String number = value(request, "HosCardNum");
            JsonObject hospital = AccountCalls.find(server, "hospitals", "H_Hos_Id", value(request, "Hos_Id"));
            if (number.replaceAll("^;|\\?$", "").trim().isEmpty() || hospital == null) {
                return Reply.entity("", "请填写就诊卡号", "false");
            }
            for (JsonObject card : server.table("patientCards")) {
                if (same(card, "CId", request, "CId") && same(card, "Hos_Id", request, "Hos_Id")
                        && number.equals(StandInServer.text(card, "HosCardNum"))) {
                    return Reply.entity("", "该就诊卡已添加", "false");
                }
            }
            JsonObject card = new JsonObject();
            card.addProperty("CId", Integer.parseInt(value(request, "CId")));
            card.addProperty("Hos_Id", Integer.parseInt(value(request, "Hos_Id")));
            card.addProperty("HosNum", StandInServer.text(hospital, "HosNum"));
            card.addProperty("HosCardNum", number);
            card.addProperty("HosCardType", value(request, "HosCardType"));
            for (String field : new String[]{"STypeCode", "STypeName", "Remark", "ProviceName", "CityName", "HosName"}) {
                card.addProperty(field, value(request, field));
            }
            server.insert("patientCards", card);
            return Reply.entity("", "添加成功", "true");
        });
        server.soap(API, "DeleteCustomerCard", request -> {
            for (JsonObject card : server.table("patientCards")) {
                if (same(card, "CId", request, "CId") && same(card, "Hos_Id", request, "Hos_Id")
                        && same(card, "HosCardNum", request, "HosCardNum")) {
                    server.data.getAsJsonArray("patientCards").remove(card);
                    return Reply.entity("", "删除成功", "true");
                }
            }
            return Reply.failure("就诊卡不存在");
        });
        server.soap(API, "GetLisList", request -> {
            List<JsonObject> rows = new ArrayList<JsonObject>();
            for (JsonObject report : server.table("lisReports")) {
                if (same(report, "CId", request, "CID") && same(report, "Hos_Id", request, "Hos_Id")) {
                    rows.add(report);
                }
            }
            return Reply.entity(OrderCalls.page(rows, request.intParam("PageIndex", 1), request.intParam("PageSize", 10)), "", "");
        });
        server.soap(API, "GetLisDetailInfo", request -> {
            List<JsonObject> rows = new ArrayList<JsonObject>();
            for (JsonObject item : server.table("lisItems")) {
                if (same(item, "SampleNo", request, "SampleNo")) {
                    rows.add(item);
                }
            }
            return Reply.entity(rows, "", "");
        });
        // The identity, with three photos (field image): the customer's healthPersons row, checked later.
        server.path("/Ashx/BindCommunityHandler.ashx", request -> {
            JsonObject customer = AccountCalls.find(server, "Id", value(request, "CId"));
            JsonObject reply = new JsonObject();
            String error = customer == null || !StandInServer.text(customer, "LoginGuid").equals(value(request, "LoginGuid"))
                    ? "登录已失效，请重新登录" : request.files.size() < 3 ? "请上传身份证照片"
                    : AccountCalls.find(server, "healthPersons", "CId", value(request, "CId")) != null ? "您已绑定身份信息" : null;
            reply.addProperty("Success", error == null ? "true" : "false");
            reply.addProperty("MsgInfo", error == null ? "身份信息已提交" : error);
            if (error != null) {
                return reply.toString();
            }
            String cardNo = value(request, "CardNo");
            JsonObject person = new JsonObject();
            person.addProperty("CId", Integer.parseInt(value(request, "CId")));
            person.addProperty("H_CEX_Id", server.table("healthPersons").size() + 1);
            person.addProperty("UserName", value(request, "UserName"));
            person.addProperty("CardNo", cardNo);
            person.addProperty("RMoblie", value(request, "RMoblie"));
            person.addProperty("CommunityId", value(request, "CommunityId"));
            person.addProperty("SexType", cardNo.length() == 18 && (cardNo.charAt(16) - '0') % 2 == 0 ? "1002" : "1001");
            person.addProperty("IsCheck", "false");
            String[] columns = {"CardUp", "CardDown", "CardImage"};
            int n = 0;
            for (Map.Entry<String, byte[]> file : request.files.entrySet()) {
                String path = "/files/identity-" + value(request, "CId") + "-" + n + ".jpg";
                server.file(path, file.getValue());
                person.addProperty(columns[Math.min(n++, 2)], server.baseUrl() + path.substring(1));
            }
            server.insert("healthPersons", person);
            return reply.toString();
        });
    }

    /** The slots of the hospital and department asked for, of one doctor or all, their dates from today. */
    private static List<JsonObject> slots(StandInServer server, Request request, JsonObject doctor) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject slot : server.table("dutySlots")) {
            if (same(slot, "HospitalCode", request, "HospitalCode") && same(slot, "DEPT_CODE", request, "DeptCode")
                    && (doctor == null || StandInServer.text(doctor, "DOCTOR_CODE").equals(StandInServer.text(slot, "DOCTOR_CODE")))) {
                JsonObject doc = AccountCalls.find(server, "doctors", "DOCTOR_CODE", StandInServer.text(slot, "DOCTOR_CODE"));
                slot.addProperty("HB_DATE", date(slot.get("DayOffset").getAsInt()));
                slot.addProperty("DOCTOR_NAME", StandInServer.text(doc, "DOCTOR_NAME"));
                slot.addProperty("DEPT_NAME", deptName(server, request));
                slot.addProperty("SUM_FEE", StandInServer.text(doc, "SUM_FEE"));
                slot.addProperty("MARK_TYPE", StandInServer.text(doc, "MARK_TYPE"));
                slot.addProperty("MARK_DESC", StandInServer.text(doc, "MARK_DESC"));
                JsonObject hospital = AccountCalls.find(server, "hospitals", "HosNum", value(request, "HospitalCode"));
                slot.addProperty("HospitalName", hospital == null ? "" : StandInServer.text(hospital, "HosName"));
                rows.add(slot);
            }
        }
        return rows;
    }

    /** The slot a booking names by its session HID and time FDSJ. */
    private static JsonObject slot(StandInServer server, Object booking) {
        JsonObject fields = booking instanceof JsonObject ? (JsonObject) booking : Reply.GSON.toJsonTree(booking).getAsJsonObject();
        for (JsonObject slot : server.table("dutySlots")) {
            if (StandInServer.text(slot, "HID").equals(StandInServer.text(fields, "HID"))
                    && StandInServer.text(slot, "FDSJ").equals(StandInServer.text(fields, "FDSJ"))) {
                return slot;
            }
        }
        return null;
    }

    private static String deptName(StandInServer server, Request request) {
        for (JsonObject dept : server.table("departments")) {
            if (same(dept, "HospitalCode", request, "HospitalCode") && same(dept, "DEPT_CODE", request, "DeptCode")) {
                return StandInServer.text(dept, "DEPT_NAME");
            }
        }
        return "";
    }

    private static String date(int daysFromToday) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, daysFromToday);
        return new SimpleDateFormat("yyyy/MM/dd").format(day.getTime());
    }

    private static boolean same(JsonObject row, String column, Request request, String param) {
        return StandInServer.text(row, column).equals(value(request, param));
    }

    private static String value(Request request, String name) {
        String value = request.param(name);
        return value == null ? "" : value.trim();
    }
}
