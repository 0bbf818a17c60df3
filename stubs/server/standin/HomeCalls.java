/*
 * Part of the server stand-in (see StandInServer): the home page's calls. SystemAPI
 * GetAppIndexBaseInfo (the adverts and the menu buttons, in RSort order), TiniHospitalAPI
 * GetPersonalInfo (the identity a customer bound for community health; Obj "false" when none),
 * LogCabinAPI GetVillages (the communities to choose from) and the update check's version file
 * (the newest row of appVersions). Tables: homeAdvices, homeButtons, healthPersons, villages,
 * appVersions; paths in them ("files/x.png") are made full URLs of this server.
 */
package standin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class HomeCalls {

    /** Where the app's update check (appupdate.UpdateChecker) reads the newest version. */
    static final String VERSION_PATH = "/appupdate/version.json";

    private HomeCalls() {
    }

    static void register(final StandInServer server) {
        server.path("/SystemAPI.asmx/GetAppIndexBaseInfo", request -> {
            JsonObject home = new JsonObject();
            home.add("Advices", Reply.GSON.toJsonTree(sorted(server, "homeAdvices", "Images")));
            home.add("Buttons", Reply.GSON.toJsonTree(sorted(server, "homeButtons", "BTImage")));
            return Reply.resultEntity(0, "", home);
        });
        server.soap("TiniHospitalAPI", "GetPersonalInfo", request -> {
            JsonObject person = AccountCalls.find(server, "healthPersons", "CId", String.valueOf(request.param("CID")));
            return person == null ? Reply.entity(null, "未绑定身份信息", "false") : Reply.entity(person, "", "true");
        });
        server.soap("LogCabinAPI", "GetVillages", request -> Reply.entity(server.table("villages"), "", ""));
        server.path(VERSION_PATH, request -> {
            JsonObject newest = null;
            for (JsonObject version : server.table("appVersions")) {
                if (newest == null || Integer.parseInt(StandInServer.text(version, "versionCode"))
                        > Integer.parseInt(StandInServer.text(newest, "versionCode"))) {
                    newest = version;
                }
            }
            if (newest == null) {
                return "";
            }
            newest = AccountCalls.copy(newest);
            newest.addProperty("url", AccountCalls.url(server, StandInServer.text(newest, "url")));
            return newest.toString();
        });
    }

    /** A table's rows by their number RSort, the image column a full URL. */
    private static List<JsonObject> sorted(StandInServer server, String table, String image) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject row : server.table(table)) {
            JsonObject copy = AccountCalls.copy(row);
            copy.addProperty(image, AccountCalls.url(server, StandInServer.text(row, image)));
            rows.add(copy);
        }
        rows.sort(Comparator.comparingInt(row -> Integer.parseInt(StandInServer.text(row, "RSort"))));
        return rows;
    }
}
