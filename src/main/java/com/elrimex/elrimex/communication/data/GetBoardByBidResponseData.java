package com.elrimex.elrimex.communication.data;

import java.io.Serializable;

public class GetBoardByBidResponseData extends JSONResponseData {
    private String board;

    public GetBoardByBidResponseData() {
    }

    public String getBoard() {
        return board;
    }

    public static class Board implements Serializable {
        private String category;
        private String address;
        private String cover;
        private String name;
        private String description;
        private String announcement;
        private String subscribe_num;

        public Board() {
        }

        public String getCategory() {
            return category;
        }

        public String getAddress() {
            return address;
        }

        public String getCover() {
            return cover;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public String getAnnouncement() {
            return announcement;
        }

        public String getSubscribe_num() {
            return subscribe_num;
        }

        public static class Category implements Serializable {
            private String name;

            public Category() {
            }

            public String getName() {
                return name;
            }

        }
    }
}
