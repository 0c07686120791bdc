package com.priretec.xj.bean;

/**
 * 首页功能块：icon and title resources. The icon id also tells the tiles apart.
 */
public class HomeBean {

    private int img;
    private int text;

    public HomeBean(int img, int text) {
        this.img = img;
        this.text = text;
    }

    public int getImg() {
        return img;
    }

    public int getText() {
        return text;
    }
}
