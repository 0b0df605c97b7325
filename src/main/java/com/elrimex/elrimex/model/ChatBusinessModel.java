package com.elrimex.elrimex.model;

import java.io.Serializable;

/**
 * The business cards a chat message can carry as its JSON content: a shop's auto reply, coupon,
 * album, circle, wedding menu, ballroom, commodity or designer. The cards a user sends from a
 * page also carry the share type and the "from" line shown to the shop.
 */
public class ChatBusinessModel {

    /** Fields shared by the cards that are sent from a page. */
    public static class Shared implements Serializable {
        private String id;
        private String name;
        private String img;
        private String link;
        private String shareType;
        private String dialogFrom;
        private String dialogText;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getShareType() {
            return shareType;
        }

        public void setShareType(String shareType) {
            this.shareType = shareType;
        }

        public String getDialogFrom() {
            return dialogFrom;
        }

        public void setDialogFrom(String dialogFrom) {
            this.dialogFrom = dialogFrom;
        }

        public String getDialogText() {
            return dialogText;
        }

        public void setDialogText(String dialogText) {
            this.dialogText = dialogText;
        }
    }

    /** A shop's automatic reply: the welcome text and its questions (a JSON list of ItemsBean). */
    public static class AutoReply implements Serializable {
        private String welcomContent;
        private String items;

        public String getWelcomContent() {
            return welcomContent;
        }

        public String getItems() {
            return items;
        }

        /** One question with its answer (a text, or an address to open); autoReply 1 shows it. */
        public static class ItemsBean implements Serializable {
            private int id;
            private String question;
            private String answer;
            private int autoReply;

            public int getId() {
                return id;
            }

            public String getQuestion() {
                return question;
            }

            public String getAnswer() {
                return answer;
            }

            public int getAutoReply() {
                return autoReply;
            }
        }
    }

    /** A coupon card. */
    public static class Coupon implements Serializable {
        private String name;
        private String link;
        private String couponType;
        private String condition;
        private String coupon_value;
        private String pay_value;

        public String getName() {
            return name;
        }

        public String getLink() {
            return link;
        }

        public String getCouponType() {
            return couponType;
        }

        public String getCondition() {
            return condition;
        }

        public String getCoupon_value() {
            return coupon_value;
        }

        public String getPay_value() {
            return pay_value;
        }
    }

    /** An album (picture set) card. */
    public static class Album extends Shared {
        private String desc;

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }

    /** A circle (board) card. */
    public static class Circle extends Shared {
        private String desc;

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }

    /** A wedding menu card: price per table and service charge. */
    public static class WeddingMenu extends Shared {
        private String price;
        private String service_charge;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getService_charge() {
            return service_charge;
        }

        public void setService_charge(String service_charge) {
            this.service_charge = service_charge;
        }
    }

    /** A designer card: title and years of work. */
    public static class Designer extends Shared {
        private String title;
        private int workYears;
        private String description;

        /** Designer ids come as numbers. */
        public void setId(long id) {
            setId(String.valueOf(id));
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getWorkYears() {
            return workYears;
        }

        public void setWorkYears(int workYears) {
            this.workYears = workYears;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }

    /** A ballroom card: table range and price. */
    public static class BallRoom implements Serializable {
        private String name;
        private String img;
        private String link;
        private String price;
        private String min_table_num;
        private String max_table_num;

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getLink() {
            return link;
        }

        public String getPrice() {
            return price;
        }

        public String getMin_table_num() {
            return min_table_num;
        }

        public String getMax_table_num() {
            return max_table_num;
        }
    }

    /** A commodity card: price and original price. */
    public static class Commodity implements Serializable {
        private String name;
        private String img;
        private String link;
        private String price;
        private String original_price;

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getLink() {
            return link;
        }

        public String getPrice() {
            return price;
        }

        public String getOriginal_price() {
            return original_price;
        }
    }
}
