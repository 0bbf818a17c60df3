/*
 * Part of the server stand-in (see StandInServer): the calls that came with the network layer,
 * GetAreaInfo (appapi) and GetListCustomerRoll (TiniBaseAPI), answered from the tables areas and
 * customerRolls (a coupon's amount AExpand1, its threshold AExpand2 for kind 1003, its site VNum).
 */
package standin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class NetCalls {

    private NetCalls() {
    }

    /** A coupon's state: 1002 used (IsHanble), 1004 expired (DateEnd before today), else 1001 unused. */
    static String state(JsonObject roll) {
        return "true".equalsIgnoreCase(StandInServer.text(roll, "IsHanble")) ? "1002"
                : StandInServer.text(roll, "DateEnd").compareTo(java.time.LocalDate.now().toString()) < 0 ? "1004" : "1001";
    }

    static void register(final StandInServer server) {
        // The regions under strCode ("-1": the provinces), at level strType (0 province, 1 city, 2 district).
        server.soap("appapi", "GetAreaInfo", new StandInServer.Call() {
            @Override
            public String answer(Request request) {
                List<JsonObject> areas = new ArrayList<JsonObject>();
                for (JsonObject area : server.table("areas")) {
                    if (StandInServer.text(area, "ParentCode").equals(request.param("strCode"))
                            && StandInServer.text(area, "Type").equals(request.param("strType"))) {
                        JsonObject row = new JsonObject();
                        row.addProperty("Code", StandInServer.text(area, "Code"));
                        row.addProperty("Name", StandInServer.text(area, "Name"));
                        areas.add(row);
                    }
                }
                return Reply.result(areas, "", server.baseUrl());
            }
        });
        // A customer's coupons in one state (RollType: 1001 unused, 1002 used, 1004 expired), of one
        // service type or, with ServiceType empty, of all. C_RollType is the coupon's kind.
        server.soap("TiniBaseAPI", "GetListCustomerRoll", new StandInServer.Call() {
            @Override
            public String answer(Request request) {
                String serviceType = request.param("ServiceType");
                List<JsonObject> rolls = new ArrayList<JsonObject>();
                for (JsonObject roll : server.table("customerRolls")) {
                    if (StandInServer.text(roll, "CId").equals(request.param("CId"))
                            && state(roll).equals(request.param("RollType"))
                            && (serviceType == null || serviceType.isEmpty()
                            || StandInServer.text(roll, "ServiceType").equals(serviceType))) {
                        rolls.add(roll);
                    }
                }
                return Reply.entity(rolls, "", "");
            }
        });
    }
}
