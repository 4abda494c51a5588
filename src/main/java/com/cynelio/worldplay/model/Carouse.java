package com.cynelio.worldplay.model;

/**
 * 首页轮播, 与轮播列表 Carousel 同样的数据
 */
public class Carouse extends Carousel {
}
