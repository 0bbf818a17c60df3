/*
 * Part of the server stand-in (see StandInServer): the calls that came with the network layer,
 * GetAreaInfo (appapi) and GetListCustomerRoll (TiniBaseAPI), answered from the tables areas and
 * customerRolls.
 */
package standin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class NetCalls {

    private NetCalls() {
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
        // service type or, with ServiceType empty, of all.
        server.soap("TiniBaseAPI", "GetListCustomerRoll", new StandInServer.Call() {
            @Override
            public String answer(Request request) {
                String serviceType = request.param("ServiceType");
                List<JsonObject> rolls = new ArrayList<JsonObject>();
                for (JsonObject roll : server.table("customerRolls")) {
                    if (StandInServer.text(roll, "CId").equals(request.param("CId"))
                            && StandInServer.text(roll, "C_RollType").equals(request.param("RollType"))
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
