// Stand-in for the app's backend, for tests and local runs: the `params` JSON of one request, read leniently
// (numbers may come as strings and strings as numbers; a key matches whatever its letter case), and paging.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Req {
    final JSONObject p;

    Req(JSONObject p) {
        this.p = p;
    }

    Object raw(String key) {
        if (p.containsKey(key)) return p.get(key);
        for (Map.Entry<String, Object> e : p.entrySet()) if (e.getKey().equalsIgnoreCase(key)) return e.getValue();
        return null;
    }

    boolean has(String key) {
        return raw(key) != null;
    }

    String str(String key) {
        Object v = raw(key);
        return v == null ? "" : v.toString();
    }

    private BigDecimal dec(String key) {
        Object v = raw(key);
        if (v instanceof Boolean) return (Boolean) v ? BigDecimal.ONE : BigDecimal.ZERO;
        String t = v == null ? "" : v.toString().trim();
        try {
            return t.isEmpty() ? null : new BigDecimal(t);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    int num(String key) {
        BigDecimal d = dec(key);
        return d == null ? 0 : d.intValue();
    }

    /**
     * An amount in fen. A value written with a decimal point is yuan ("12.5" or 12.50 = 1250 fen), a whole
     * number is fen already: RequestKnowPay sends yuan*100 as an int, and the amounts that go through
     * CommonUTils.stringToDouble / JstringToDouble (tip orderPrice, withdraw accont) arrive as "12.50"-like yuan.
     */
    int fen(String key) {
        BigDecimal d = dec(key);
        if (d == null) return 0;
        boolean yuan = raw(key).toString().contains(".");
        return (yuan ? d.movePointRight(2) : d).setScale(0, RoundingMode.HALF_UP).intValue();
    }

    JSONArray arr(String key) {
        Object v = raw(key);
        if (v instanceof JSONArray) return (JSONArray) v;
        if (v instanceof String && ((String) v).trim().startsWith("[")) return JSON.parseArray((String) v);
        return new JSONArray();
    }

    int page() {
        return Math.max(1, num("page"));
    }

    int size(int def) {
        int s = num("size");
        return s > 0 ? s : def;
    }

    /** The paged `data` object: {list, totalCount, pageNo, pageSize, offset, pageCount, resultCount}; pageCount 0 when empty. */
    JSONObject paged(List<?> all, int defSize) {
        int page = page(), size = size(defSize), total = all.size();
        int from = (int) Math.min((long) (page - 1) * size, total), to = Math.min(from + size, total);
        JSONObject d = new JSONObject(true);
        d.put("list", new ArrayList<>(all.subList(from, to)));
        d.put("totalCount", total);
        d.put("pageNo", page);
        d.put("pageSize", size);
        d.put("offset", from);
        d.put("pageCount", total == 0 ? 0 : (total + size - 1) / size);
        d.put("resultCount", to - from);
        return d;
    }
}
