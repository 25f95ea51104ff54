// Stands in for com.shineyie.android.oss.OssResManager, the maker's music server (not to be had): reads the catalogue
// <server>/catalogue.json from the server named by the system property "oss.music.server" and pages it here.
package com.shineyie.android.oss;

import com.shineyie.android.oss.entity.MsAttachResItem;
import com.shineyie.android.oss.entity.MsAttachResList;
import com.shineyie.android.oss.entity.MsCategoryItem;
import com.shineyie.android.oss.entity.MsCategoryList;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Catalogue: {"categories":[{"id","name","res_type","banner"}],
 * "tracks":[{"id","name","res_type","category","recommend","file","cover","seconds"}]}; banner, file and cover
 * are resolved against the server address. Pages are 1-based; a page size of 0 returns everything.
 */
public class OssResManager {
    public static final String SERVER_PROPERTY = "oss.music.server";
    public static final String DEFAULT_SERVER = "http://127.0.0.1:8091/";
    private static final OssResManager INSTANCE = new OssResManager();

    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "oss-music");
        t.setDaemon(true);
        return t;
    });

    private interface Parser<T> {
        T parse(JSONObject catalogue, URL server) throws Exception;
    }

    public static OssResManager getInstance() {
        return INSTANCE;
    }

    public void getMsAllCategory(int page, int pageSize, int resType, OssHttpHelper.ICallback<MsCategoryList> callback) {
        request(callback, (json, server) -> {
            List<MsCategoryItem> all = new ArrayList<>();
            JSONArray array = json.getJSONArray("categories");
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                if (o.optInt("res_type") != resType) continue;
                all.add(new MsCategoryItem(o.getInt("id"), o.getString("name"), resolve(server, o.optString("banner"))));
            }
            return new MsCategoryList(all.size(), page(all, page, pageSize));
        });
    }

    public void getMsAttachRecommendResList(int page, int pageSize, int resType, boolean needSign,
                                            OssHttpHelper.ICallback<MsAttachResList> callback) {
        request(callback, (json, server) -> tracks(json, server, resType, -1, null, true, page, pageSize));
    }

    public void getMsAttachResList(int page, int pageSize, int resType, int categoryId, boolean needSign,
                                   OssHttpHelper.ICallback<MsAttachResList> callback) {
        request(callback, (json, server) -> tracks(json, server, resType, categoryId, null, false, page, pageSize));
    }

    /**
     * Tracks whose name holds the keyword (any case); categoryId -1 searches every category.
     */
    public void getMusicAttachResList(String keyword, int page, int pageSize, int resType, int categoryId, boolean needSign,
                                      OssHttpHelper.ICallback<MsAttachResList> callback) {
        request(callback, (json, server) -> tracks(json, server, resType, categoryId, keyword, false, page, pageSize));
    }

    private static MsAttachResList tracks(JSONObject json, URL server, int resType, int categoryId, String keyword,
                                          boolean recommendOnly, int page, int pageSize) throws Exception {
        List<MsAttachResItem> all = new ArrayList<>();
        JSONArray array = json.getJSONArray("tracks");
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.getJSONObject(i);
            String name = o.getString("name");
            if (o.optInt("res_type") != resType) continue;
            if (categoryId >= 0 && o.optInt("category") != categoryId) continue;
            if (recommendOnly && !o.optBoolean("recommend")) continue;
            if (keyword != null && !name.toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT))) continue;
            all.add(new MsAttachResItem(o.getInt("id"), name, resolve(server, o.getString("file")),
                    resolve(server, o.optString("cover")), String.valueOf(o.optDouble("seconds", 0))));
        }
        return new MsAttachResList(all.size(), page(all, page, pageSize));
    }

    private static <T> List<T> page(List<T> all, int page, int pageSize) {
        if (pageSize <= 0) return all;
        int from = Math.max(page - 1, 0) * pageSize;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(from + pageSize, all.size())));
    }

    private static String resolve(URL server, String path) throws Exception {
        return path.isEmpty() ? "" : new URL(server, path).toString();
    }

    private <T> void request(OssHttpHelper.ICallback<T> callback, Parser<T> parser) {
        executor.execute(() -> {
            T result;
            try {
                String address = System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER);
                URL server = new URL(address.endsWith("/") ? address : address + "/");
                result = parser.parse(new JSONObject(OssHttpHelper.get(new URL(server, "catalogue.json"))), server);
            } catch (Exception e) {
                callback.onResult(false, null);
                return;
            }
            callback.onResult(true, result);
        });
    }
}
