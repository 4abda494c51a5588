package com.cynelio.greendao;

/**
 * 游记草稿: one row per saved draft, with its cover picture. The pictures of the draft are the
 * FootDeatilCache rows with the same footId.
 */
public class FootCache {

    private Long id;
    private int userId;//草稿所属用户
    private int footId;//草稿id
    private String title;//标题
    private String desc;//封面描述
    private String img;//封面图片

    public FootCache() {
    }

    public FootCache(Long id, int userId, int footId, String title, String desc, String img) {
        this.id = id;
        this.userId = userId;
        this.footId = footId;
        this.title = title;
        this.desc = desc;
        this.img = img;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getFootId() {
        return footId;
    }

    public void setFootId(int footId) {
        this.footId = footId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
