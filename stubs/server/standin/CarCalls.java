/*
 * Part of the server stand-in (see StandInServer): the car-wash calls of appapi. The wash services
 * (GetCarWashInfo: intId -1 all of them, 0 the first, else the one with the Id), the car brands by
 * their father brand (GetCarBranderInfo), a customer's cars and adding one (GetCarInfo, InsertCarInfo),
 * placing an order (InsertCarOrder: the service's price less the coupon it names, the coupon then used;
 * the order lands in OrderCalls' carOrders), an order's steps with its washer (GetCarLogs) and rating
 * the washer once the wash is done (InsertCarToEmployeeEvaluate). Tables of data-car.json:
 * carWashServices, carBrands, cars, carOrderLogs, carWashers; ratings go to carEvaluations.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

final class CarCalls {

    private CarCalls() {
    }

    static String text(JsonObject row, String key) {
        return StandInServer.text(row, key);
    }

    /** The first row of a table whose columns hold the values, or null. */
    static JsonObject find(StandInServer server, String table, String... columnsAndValues) {
        for (JsonObject row : server.table(table)) {
            boolean all = true;
            for (int i = 0; i < columnsAndValues.length; i += 2) {
                all &= text(row, columnsAndValues[i]).equals(String.valueOf(columnsAndValues[i + 1]));
            }
            if (all) {
                return row;
            }
        }
        return null;
    }

    /** A successful appapi reply with a message the screen shows. */
    static String result(StandInServer server, Object jsonSet, String message) {
        JsonObject reply = Reply.GSON.fromJson(Reply.result(jsonSet, "", server.baseUrl()), JsonObject.class);
        reply.addProperty("Message", message);
        return reply.toString();
    }

    /** The largest number in a column, 0 for none. */
    static int max(StandInServer server, String table, String column) {
        int max = 0;
        for (JsonObject row : server.table(table)) {
            max = Math.max(max, new BigDecimal(text(row, column)).intValue());
        }
        return max;
    }

    /** The discount of an unused coupon of the customer for the service type on the price, and the coupon marked used; 0 without one. */
    static BigDecimal useCoupon(StandInServer server, String ccrId, String cid, String serviceType, BigDecimal price) {
        JsonObject roll = ccrId == null || ccrId.isEmpty() ? null : find(server, "customerRolls", "CCR_Id", ccrId, "CId", cid,
                "C_RollType", "1001", "ServiceType", serviceType, "IsHanble", "false");
        if (roll == null) {
            return BigDecimal.ZERO;
        }
        BigDecimal discount = new BigDecimal(text(roll, "AExpand1").isEmpty() ? text(roll, "C_RollValue") : text(roll, "AExpand1"));
        roll.addProperty("IsHanble", "true");
        return discount.min(price.subtract(new BigDecimal("0.01")));
    }

    static void register(final StandInServer server) {
        server.soap("appapi", "GetCarWashInfo", request -> {
            String id = request.param("intId");
            List<JsonObject> services = server.table("carWashServices");
            if ("-1".equals(id)) {
                return Reply.result(services, "", server.baseUrl());
            }
            JsonObject service = "0".equals(id) && !services.isEmpty() ? services.get(0) : find(server, "carWashServices", "Id", id);
            return service == null ? Reply.failure("洗车服务不存在") : Reply.result(service, "", server.baseUrl());
        });
        server.soap("appapi", "GetCarBranderInfo", request -> {
            List<JsonObject> brands = new ArrayList<JsonObject>();
            for (JsonObject brand : server.table("carBrands")) {
                if (text(brand, "fatherId").equals(request.param("intFatherId"))) {
                    brands.add(brand);
                }
            }
            return Reply.result(brands, "", server.baseUrl());
        });
        server.soap("appapi", "GetCarInfo", request -> {
            List<JsonObject> cars = new ArrayList<JsonObject>();
            for (JsonObject car : server.table("cars")) {
                if (text(car, "Cid").equals(OrderCalls.cid(request))) {
                    cars.add(car);
                }
            }
            return Reply.result(cars, "", server.baseUrl());
        });
        server.soap("appapi", "InsertCarInfo", request -> {
            String cid = OrderCalls.cid(request);
            String plate = String.valueOf(request.param("strCarNum")).trim();
            JsonObject brand = find(server, "carBrands", "sortId", request.param("intBrandId"));
            if (plate.isEmpty() || brand == null) {
                return Reply.failure(brand == null ? "请选择车辆品牌" : "请输入车牌号");
            }
            if (find(server, "cars", "Cid", cid, "carCard", plate) != null) {
                return Reply.failure("该车辆已添加");
            }
            JsonObject car = new JsonObject();
            car.addProperty("carInfoId", String.valueOf(max(server, "cars", "carInfoId") + 1));
            car.addProperty("Cid", cid);
            car.addProperty("carCard", plate);
            car.addProperty("carBrandId", Integer.parseInt(text(brand, "sortId")));
            car.addProperty("carBrand", text(brand, "subjectStr"));
            car.addProperty("carColor", request.param("strColorName"));
            car.addProperty("IfDefault", Boolean.parseBoolean(request.param("boolIfDefault")));
            server.insert("cars", car);
            return Reply.result(text(car, "carInfoId"), "", server.baseUrl());
        });
        server.soap("appapi", "InsertCarOrder", request -> {
            String cid = OrderCalls.cid(request);
            JsonObject service = find(server, "carWashServices", "Id", request.param("carWashInfoId"));
            JsonObject car = find(server, "cars", "carInfoId", request.param("carInfoId"), "Cid", cid);
            if (service == null || car == null || String.valueOf(request.param("washTime")).trim().isEmpty()) {
                return Reply.failure(service == null ? "洗车服务不存在" : car == null ? "车辆信息不存在" : "请选择洗车时间");
            }
            BigDecimal price = new BigDecimal(text(service, "washPrice"));
            BigDecimal discount = useCoupon(server, request.param("CCRId"), cid, "1002", price);
            int id = max(server, OrderCalls.CAR_WASH.table, "carWashInfoId") + 1;
            JsonObject order = new JsonObject();
            order.addProperty("carWashInfoId", id);
            order.addProperty("orderNumber", "C" + LocalDate.now().format(DateTimeFormatter.ofPattern("yyMMdd")) + String.format("%04d", id));
            order.addProperty("Cid", cid);
            for (String key : new String[]{"carCard", "carInfoId", "carColor", "carBrand"}) {
                order.addProperty(key, text(car, key));
            }
            order.addProperty("washTitle", text(service, "washTitle"));
            for (String key : new String[]{"carAddress", "realName", "contactNumber", "requirementStr", "point", "washTime"}) {
                order.addProperty(key, request.param(key));
            }
            order.addProperty("orderState", "1001");
            order.addProperty("ifPingJia", "False");
            order.addProperty("ifJieDan", "False");
            order.addProperty("IFWait", "false");
            order.addProperty("CCRId", discount.signum() > 0 ? request.param("CCRId") : "");
            order.addProperty("actionHostType", "1001");
            order.addProperty("washPrice", price.subtract(discount).doubleValue());
            order.addProperty("createDate", OrderCalls.now());
            order.addProperty("redId", 0);
            order.addProperty("redPrice", "0");
            order.addProperty("couponPrice", discount.toPlainString());
            order.addProperty("PayWay", "");
            server.insert(OrderCalls.CAR_WASH.table, order);
            JsonObject log = new JsonObject();
            log.addProperty("orderNumber", text(order, "orderNumber"));
            log.addProperty("createDate", OrderCalls.now());
            log.addProperty("cvalue", "订单已提交");
            log.add("imgInfo", new JsonArray());
            server.insert("carOrderLogs", log);
            return Reply.result(text(order, "orderNumber"), "", server.baseUrl());
        });
        server.soap("appapi", "GetCarLogs", request -> {
            JsonObject order = OrderCalls.find(server, OrderCalls.CAR_WASH, request.param("strOrderNum"));
            if (order == null) {
                return Reply.failure("订单不存在");
            }
            JsonObject washer = find(server, "carWashers", "orderNumber", text(order, "orderNumber"));
            JsonObject steps = new JsonObject();
            steps.addProperty("eRealName", washer == null ? "" : text(washer, "eRealName"));
            steps.addProperty("eMobile", washer == null ? "" : text(washer, "eMobile"));
            steps.addProperty("ifPingJia", Boolean.parseBoolean(text(order, "ifPingJia")));
            steps.addProperty("ifJieDan", Boolean.parseBoolean(text(order, "ifJieDan")));
            JsonArray logs = new JsonArray();
            for (JsonObject log : server.table("carOrderLogs")) {
                if (text(log, "orderNumber").equals(text(order, "orderNumber"))) {
                    logs.add(log);
                }
            }
            steps.add("orderLog", logs);
            return Reply.result(steps, "", server.baseUrl());
        });
        server.soap("appapi", "InsertCarToEmployeeEvaluate", request -> {
            JsonObject order = OrderCalls.find(server, OrderCalls.CAR_WASH, request.param("strOrderNum"));
            if (order == null || !text(order, "orderState").equals("1005") || Boolean.parseBoolean(text(order, "ifPingJia"))) {
                return Reply.failure(order == null ? "订单不存在" : "该订单不能评价");
            }
            JsonObject rating = new JsonObject();
            rating.addProperty("orderNumber", text(order, "orderNumber"));
            rating.addProperty("remark", request.param("strRemark"));
            rating.addProperty("quality", request.param("floatQs"));
            rating.addProperty("attitude", request.param("floatattr"));
            rating.addProperty("speed", request.param("floatspeed"));
            rating.addProperty("createDate", OrderCalls.now());
            server.insert("carEvaluations", rating);
            order.addProperty("ifPingJia", "True");
            return result(server, "true", "评价成功");
        });
    }
}
