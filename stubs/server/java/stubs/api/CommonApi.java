// Stand-in for the app's backend API, used by tests and the start command: the common/* endpoints.
package stubs.api;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

class CommonApi {
    static void register(ApiStandIn api) {
        api.on("POST", "common/welcome/page", CommonApi::welcomePage);
    }

    static Object welcomePage(Call call) {
        String type = call.param("type");
        String frequency = call.param("frequency");
        List<Map<String, Object>> ads = new ArrayList<>();
        for (Map<String, Object> ad : call.api.table("ads")) {
            if (String.valueOf(ad.get("type")).equals(type) && String.valueOf(ad.get("frequency")).equals(frequency)) {
                ads.add(ad);
            }
        }
        ads.sort(Comparator.comparingLong(ad -> ((Number) ad.get("sort")).longValue()));
        return Call.ok(ads);
    }
}
