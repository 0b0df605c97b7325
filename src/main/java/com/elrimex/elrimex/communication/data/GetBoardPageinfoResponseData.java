/*
 * Models the board page info reply. Data flows from owner_thread, an OwnerThreadBean with a
 * subject and an attachment array, into othread_ref_list. That is an OthreadRefList with a count
 * and a list of ThreadEntity records, each holding assess, bid, tid and a BdThread with the
 * thread's pictures, author, reference and location fields. OwnerThread and ThreadRefList declare
 * no fields and only serve to nest ThreadEntity. No field in this file has either of those two
 * types, so only ThreadEntity's full name passes through them.
 */
package com.elrimex.elrimex.communication.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GetBoardPageinfoResponseData extends JSONResponseData {
    private GetBoardPageinfoResponseData.OwnerThreadBean owner_thread;

    public GetBoardPageinfoResponseData() {
    }

    public GetBoardPageinfoResponseData.OwnerThreadBean getOwner_thread() {
        return owner_thread;
    }

    public static class OwnerThread implements Serializable {

        public OwnerThread() {
        }

        public static class ThreadRefList implements Serializable {

            public ThreadRefList() {
            }

            /**
             * One referenced thread. assess is a float and bid and tid are longs, while the
             * BdThread inside keeps bid and tid as Strings. Comparing the two levels therefore
             * needs a conversion, for example Long.parseLong(getBd_thread().getTid()) == getTid().
             */
            public static class ThreadEntity implements Serializable {
                private GetBoardPageinfoResponseData.OwnerThread.ThreadRefList.ThreadEntity.BdThread bd_thread;
                private float assess;
                private long bid;
                private long tid;

                public ThreadEntity() {
                }

                public GetBoardPageinfoResponseData.OwnerThread.ThreadRefList.ThreadEntity.BdThread getBd_thread() {
                    return bd_thread;
                }

                public float getAssess() {
                    return assess;
                }

                public long getBid() {
                    return bid;
                }

                public long getTid() {
                    return tid;
                }

                /**
                 * The thread body. Only hight, width and picList have setters, so callers can
                 * change the picture dimensions and list after parsing while every other field
                 * stays as received. picList is declared as an ArrayList rather than a List, so
                 * setPicList must be passed an ArrayList.
                 */
                public static class BdThread implements Serializable {
                    /**
                     * pic_addrs is a single String held alongside the picList list, and nothing in
                     * this class links the two.
                     */
                    private String pic_addrs;
                    private String city_name;
                    private int hight;
                    private int width;
                    private ArrayList<String> picList;
                    private int source;
                    private String outsite_url;
                    private String bid;
                    private String ref_tid;
                    private String tid;
                    private String ref_fid;
                    private String reply_num;
                    /**
                     * uid is a long here, unlike the String ids around it such as bid, tid and
                     * ref_tid.
                     */
                    private long uid;
                    private String user_avatar_url;
                    private String username;
                    private String created_at;
                    private String ref_title;
                    private String ref_summary;
                    private String address;

                    public BdThread() {
                    }

                    public String getPic_addrs() {
                        return pic_addrs;
                    }

                    public String getCity_name() {
                        return city_name;
                    }

                    public int getHight() {
                        return hight;
                    }

                    public void setHight(int hight) {
                        this.hight = hight;
                    }

                    public int getWidth() {
                        return width;
                    }

                    public void setWidth(int width) {
                        this.width = width;
                    }

                    public ArrayList<String> getPicList() {
                        return picList;
                    }

                    public void setPicList(ArrayList<String> picList) {
                        this.picList = picList;
                    }

                    public int getSource() {
                        return source;
                    }

                    public String getOutsite_url() {
                        return outsite_url;
                    }

                    public String getBid() {
                        return bid;
                    }

                    public String getRef_tid() {
                        return ref_tid;
                    }

                    public String getTid() {
                        return tid;
                    }

                    public String getRef_fid() {
                        return ref_fid;
                    }

                    public String getReply_num() {
                        return reply_num;
                    }

                    public long getUid() {
                        return uid;
                    }

                    public String getUser_avatar_url() {
                        return user_avatar_url;
                    }

                    public String getUsername() {
                        return username;
                    }

                    public String getCreated_at() {
                        return created_at;
                    }

                    public String getRef_title() {
                        return ref_title;
                    }

                    public String getRef_summary() {
                        return ref_summary;
                    }

                    public String getAddress() {
                        return address;
                    }
                }
            }
        }
    }

    public static class OwnerThreadBean implements Serializable {
        /**
         * This field has the same name as the list inside OthreadRefList, so the full path to the
         * entities is getOwner_thread().getOthread_ref_list().getOthread_ref_list().
         */
        private GetBoardPageinfoResponseData.OwnerThreadBean.OthreadRefList othread_ref_list;
        /**
         * attachments is a plain array, and getAttachments returns that same array, so writing
         * into the returned array changes this object's contents.
         */
        private String[] attachments;
        private String subject;

        public OwnerThreadBean() {
        }

        public GetBoardPageinfoResponseData.OwnerThreadBean.OthreadRefList getOthread_ref_list() {
            return othread_ref_list;
        }

        public String[] getAttachments() {
            return attachments;
        }

        public String getSubject() {
            return subject;
        }

        public static class OthreadRefList implements Serializable {
            /**
             * count is stored separately from the list, and nothing here ties it to the list's
             * size; use the list's size for the number of entries actually present.
             */
            private int count;
            private List<GetBoardPageinfoResponseData.OwnerThread.ThreadRefList.ThreadEntity> othread_ref_list;

            public OthreadRefList() {
            }

            public int getCount() {
                return count;
            }

            public List<GetBoardPageinfoResponseData.OwnerThread.ThreadRefList.ThreadEntity> getOthread_ref_list() {
                return othread_ref_list;
            }
        }
    }
}
