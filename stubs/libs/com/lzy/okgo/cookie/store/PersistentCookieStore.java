// Stand-in for the OkGo library (PersistentCookieStore), written for this app.
package com.lzy.okgo.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.lzy.okgo.OkGo;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Cookie jar kept in memory and mirrored to SharedPreferences ("okgo_cookie") of the Application given to
 * OkGo.init (made before this store), so cookies survive a restart. Expired cookies are dropped.
 */
public class PersistentCookieStore implements CookieJar {
    private static final String PREFS = "okgo_cookie";
    private final Map<String, Cookie> cookies = new LinkedHashMap<>();
    private final SharedPreferences prefs;

    public PersistentCookieStore() {
        prefs = OkGo.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> e : prefs.getAll().entrySet()) {
            Cookie ck = decode(String.valueOf(e.getValue()));
            if (ck != null && ck.expiresAt() > System.currentTimeMillis()) cookies.put(e.getKey(), ck);
            else prefs.edit().remove(e.getKey()).apply();
        }
    }

    private static String key(Cookie c) { return c.name() + "@" + c.domain() + c.path(); }

    @Override public synchronized void saveFromResponse(HttpUrl url, List<Cookie> list) {
        SharedPreferences.Editor ed = prefs.edit();
        for (Cookie c : list) {
            String k = key(c);
            if (c.expiresAt() <= System.currentTimeMillis()) {
                cookies.remove(k);
                ed.remove(k);
            } else {
                cookies.put(k, c);
                ed.putString(k, encode(c));
            }
        }
        ed.apply();
    }

    @Override public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> out = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Cookie c : new ArrayList<>(cookies.values())) {
            if (c.expiresAt() <= now) {
                cookies.remove(key(c));
                prefs.edit().remove(key(c)).apply();
            } else if (c.matches(url)) out.add(c);
        }
        return out;
    }

    private static String encode(Cookie c) {
        try {
            JSONObject o = new JSONObject();
            o.put("name", c.name()).put("value", c.value()).put("expiresAt", c.expiresAt()).put("domain", c.domain())
                    .put("path", c.path()).put("secure", c.secure()).put("httpOnly", c.httpOnly())
                    .put("hostOnly", c.hostOnly()).put("persistent", c.persistent());
            return o.toString();
        } catch (Exception e) {
            return "";
        }
    }

    private static Cookie decode(String s) {
        try {
            JSONObject o = new JSONObject(s);
            Cookie.Builder b = new Cookie.Builder().name(o.getString("name")).value(o.getString("value")).path(o.getString("path"));
            if (o.getBoolean("hostOnly")) b.hostOnlyDomain(o.getString("domain")); else b.domain(o.getString("domain"));
            if (o.getBoolean("persistent")) b.expiresAt(o.getLong("expiresAt"));
            if (o.getBoolean("secure")) b.secure();
            if (o.getBoolean("httpOnly")) b.httpOnly();
            return b.build();
        } catch (Exception e) {
            return null;
        }
    }
}
