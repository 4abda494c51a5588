/*
 * Holds one picture of a draft as plain fields. FootDeatilCacheDao stores each field in a column
 * of FOOT_DEATIL_CACHE, and rows sharing a footId make up one draft.
 */
package com.cynelio.greendao;

/**
 * 游记草稿的一张图片: local file, uploaded url, place, time and text, kept under the draft's footId.
 */
public class FootDeatilCache {

    /**
     * Null until inserted, at which point the DAO writes SQLite's row id back here.
     */
    private Long id;
    /**
     * A primitive int, so a new object starts at 0 until setFootId is called; the DAO stores it
     * unconditionally.
     */
    private int footId;//草稿id
    private String desc;//图片描述
    private String location;//地点
    private String uri;//本地图片路径
    private String time;//拍摄时间
    private String serverUri;//上传后的图片地址

    public FootDeatilCache() {
    }

    /**
     * Parameters follow the column order 0 to 6 used by FootDeatilCacheDao.readEntity. uri and
     * serverUri are both Strings, so swapping them compiles but mixes up the local and uploaded
     * addresses.
     */
    public FootDeatilCache(Long id, int footId, String desc, String location, String uri, String time, String serverUri) {
        this.id = id;
        this.footId = footId;
        this.desc = desc;
        this.location = location;
        this.uri = uri;
        this.time = time;
        this.serverUri = serverUri;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getFootId() {
        return footId;
    }

    public void setFootId(int footId) {
        this.footId = footId;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getServerUri() {
        return serverUri;
    }

    public void setServerUri(String serverUri) {
        this.serverUri = serverUri;
    }
}
