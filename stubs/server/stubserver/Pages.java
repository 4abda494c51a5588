// Stand-in for the app's backend, for tests and local runs: the HTML pages the app opens in web views (product,
// shared travel note, prize, draw help, news articles), built from the stored data, and generated PNG images.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import stubserver.Store.Post;
import stubserver.Store.Prize;
import stubserver.Store.Track;

final class Pages {
    private static final Pattern PAGE = Pattern.compile("^/(tarentoPage/productAppDetail|tarentoPage/productDetail|tarentoPage/tarentoDetail"
            + "|indianaPage/detail_1|indianaPage/indianaHelp|news)(?:/(\\d+))?(?:/(\\d+))?$");

    private Pages() {
    }

    /** The page at this path, or null when the path is not a page. */
    static String html(Store s, String path) {
        Matcher m = PAGE.matcher(path);
        if (!m.matches()) return null;
        int id = m.group(2) == null ? 0 : Integer.parseInt(m.group(2));
        switch (m.group(1)) {
            case "tarentoPage/productAppDetail":
            case "tarentoPage/productDetail":
                return product(s, id);
            case "tarentoPage/tarentoDetail":
                return note(s, id);
            case "indianaPage/detail_1":
                return prize(s, id);
            case "indianaPage/indianaHelp":
                return help();
            default:
                return news(s, id);
        }
    }

    static String esc(Object o) {
        String t = o == null ? "" : o.toString();
        return t.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>" + esc(title) + "</title>"
                + "<style>body{font-family:sans-serif;margin:12px;color:#333}img{max-width:100%}.muted{color:#999}</style>"
                + "</head><body>" + body + "</body></html>";
    }

    private static String img(String url) {
        return url.isEmpty() ? "" : "<p><img src=\"" + esc(url) + "\"></p>";
    }

    private static String missing(String what) {
        return page(what, "<p class=\"muted\">" + esc(what) + "不存在</p>");
    }

    static String product(Store s, int productId) {
        JSONObject p = TradeApi.product(s, productId);
        if (p == null) return missing("服务");
        return page(p.getString("productTitle"), "<h2>" + esc(p.getString("productTitle")) + "</h2>"
                + img(p.getString("productImage"))
                + "<p>达人：" + esc(s.nick(p.getIntValue("membersID"))) + "</p>"
                + "<p>出发地：" + esc(p.getString("productStartPlace")) + "</p>"
                + "<p>出发时间：" + esc(p.getString("productStartTime")) + "</p>"
                + "<p>价格：￥" + esc(String.format("%.2f", p.getIntValue("productPrice") / 100.0)) + "</p>"
                + "<p>" + esc(p.getString("productDesc")) + "</p>");
    }

    static String note(Store s, int postId) {
        Post p = s.live(postId);
        if (p == null) return missing("游记");
        StringBuilder b = new StringBuilder("<h2>" + esc(p.title) + "</h2><p class=\"muted\">" + esc(s.nick(p.memberId))
                + " · " + esc(Store.time(p.created)) + "</p>");
        if (p.tracks.isEmpty()) b.append(img(Store.abs(p.cover))).append("<p>").append(esc(p.desc)).append("</p>");
        for (Track t : p.tracks) {
            b.append(img(Store.abs(t.image))).append("<p>").append(esc(t.title)).append("</p><p class=\"muted\">")
                    .append(esc(t.location)).append(" ").append(esc(t.time)).append("</p>");
        }
        return page(p.title.isEmpty() ? p.desc : p.title, b.toString());
    }

    static String prize(Store s, int prizeId) {
        Prize z = s.prizes.get(prizeId);
        if (z == null) return missing("商品");
        JSONObject o = s.prizeJson(z);
        int state = o.getIntValue("indianaState");
        String status = state == 2 ? "已揭晓：幸运号码 " + o.getString("indianaWinNumber") + "，获得者 " + o.getString("membersNickName")
                : state == 3 ? "已结束，未满员" : "进行中，已参与 " + o.getIntValue("indianaFinalCount") + " / " + z.total + " 人次";
        return page(o.getString("indianaName"), "<h2>" + esc(o.getString("indianaName")) + "</h2>"
                + img(o.getString("indianaDetailImage")) + img(o.getString("indianaImage"))
                + "<p>" + esc(status) + "</p><p class=\"muted\">截止时间：" + esc(o.getString("endTime")) + "</p>"
                + "<p>" + esc(Store.str(z.seed.get("indianaDesc"))) + "</p>");
    }

    static String help() {
        return page("常见问题", "<h2>常见问题</h2>"
                + "<h3>怎样参与一元夺宝？</h3><p>选择商品，购买份数（每份1元），支付成功后获得对应数量的夺宝号码。</p>"
                + "<h3>怎样揭晓幸运号码？</h3><p>商品的所有份数售完后，从全部夺宝号码中随机抽出一个幸运号码，持有者获得商品。</p>"
                + "<h3>到期未售完怎么办？</h3><p>商品到期仍未售完即结束，不再揭晓。</p>");
    }

    /** A news article; each read counts one view (newsTimes). */
    static String news(Store s, int newsId) {
        JSONObject n = s.seedRow("news", "newsID", newsId);
        if (n == null) return missing("文章");
        n.put("newsTimes", n.getIntValue("newsTimes") + 1);
        StringBuilder b = new StringBuilder("<h2>" + esc(n.getString("newsTitle")) + "</h2><p class=\"muted\">"
                + esc(n.getString("createTime")) + "</p>" + img(Store.abs(Store.rel(n.getString("newsImg")))));
        for (String para : Store.str(n.get("newsContent")).split("\n")) b.append("<p>").append(esc(para)).append("</p>");
        return page(n.getString("newsTitle"), b.toString());
    }

    /** A small single-colour PNG whose colour follows the path, for seed pictures and unknown image paths. */
    static byte[] png(String path) {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((path.hashCode() & 0xffff) / 65536f, 0.45f, 0.85f);
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
