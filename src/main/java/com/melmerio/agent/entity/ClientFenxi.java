/*
 * Payload of chart data. data groups line-chart series, share-of-total slices, price entries and
 * house lists under separate keys, with every value kept as a string. Every class here implements
 * Serializable, so a Data graph can be serialized as long as the list objects are too.
 */
package com.melmerio.agent.entity;

import java.io.Serializable;
import java.util.List;

public class ClientFenxi extends BaseEntity implements Serializable {
    public Data data;

    public static class Data implements Serializable {
        public List<LineChart> area;// 区域均价
        public List<LineChart> sale;// 房源价格分析-售
        public List<LineChart> lease;// 房源价格分析-租
        public List<House> review;// 带看
        public List<PicChart> community;// 成交量小区
        public List<PicChart> arch_type;// 带看房型 占比
        public List<House> dk;// 带看房
        public List<PicChart> square;// 面积区间 占比
        public List<PicChart> trace_room;// 可报备房量

        public List<LineChart> room;// 房源价格分析-室
        public List<SourcePrice> source_price;// 行情信息中的第一项
    }

    public static class PicChart implements Serializable {
        public String name;
        /**
         * The share is text, so any sum or sort needs parsing first and must handle values that
         * are not numbers.
         */
        public String percent;// 占比
    }

    /**
     * Each point holds a name and date with two string values, big and small.
     */
    public static class LineChart implements Serializable {
        public String name;
        public String date;
        public String big;
        public String small;
    }

    public static class SourcePrice implements Serializable {
        public String name;
        public String price;// 价格
        public String type;// 值为sell 和 rent
    }

    /** 带看房源、报备房源 */
    public static class House implements Serializable{
        // 标题
        public String title;
        public String review_times;
        // 价格
        public String price;
        // 价格类型
        public String price_type;
        // 面积
        public String square;
        public String arch_type;
        // 楼层
        public String floor;
        // 经纪人
        public String agent_name;
        // 房间
        public String room;

        /**
         * squareNum and roomNum sit beside square and room as separate strings; nothing here ties
         * their values together.
         */
        public String squareNum;
        public String roomNum;
        // review   dk
        public String type;
        public String unique;
        public String date;
    }
}
