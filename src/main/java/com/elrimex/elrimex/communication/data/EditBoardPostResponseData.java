/*
 * Holds the reply to a board-post edit in three parts: an AuthorBean, a PostBean and a bare String
 * value, each reached only through its getter and setter. Every class here is a passive bean with
 * no logic. Whatever fills it sets each field through a setter or by name, and readers get back
 * the last value stored. Most values are Strings, even where the names hint at numbers or
 * coordinates. No nested object or list is created up front, so each of them reads as null until
 * it is set.
 */
package com.elrimex.elrimex.communication.data;

import java.util.List;

public class EditBoardPostResponseData extends JSONResponseData
{

    /**
     * Author details as a nested object, kept apart from PostBean's own String author and
     * author_uid; nothing here keeps these in step.
     */
    private AuthorBean author;
    /**
     * Null until setPost is called, so a caller reading nested post fields must check it first.
     */
    private PostBean post;
    /**
     * A bare String kept beside author and post; nothing in this class derives it from the other
     * two.
     */
    private String value;

    /**
     * Returns the stored AuthorBean object itself, so changes made through the returned reference
     * show in this response.
     */
    public AuthorBean getAuthor()
    {
        return author;
    }

    public PostBean getPost()
    {
        return post;
    }

    public String getValue()
    {
        return value;
    }

    public void setAuthor(AuthorBean author)
    {
        this.author = author;
    }

    public void setPost(PostBean post)
    {
        this.post = post;
    }

    public void setValue(String value)
    {
        this.value = value;
    }

    /**
     * Flat author record made of Strings, two booleans and one list. The snake_case names are
     * spelled the same in the fields and in the accessors, so a mapper that matches by field or
     * bean-property name must use exactly these spellings.
     */
    public static class AuthorBean
    {
        /**
         * avatar, original_avatar and small_avatar are three independent Strings; nothing here
         * derives one from another.
         */
        private String avatar;
        private String board_perm;
        private String cityname;
        private String gender;
        private String gid;
        private String group_name;
        private String group_rank;
        private String high_desc;
        private String high_verify;
        private String honour_desc;
        private String honour_verify;
        /**
         * Latitude and longitude are Strings, not numbers, so a caller needing arithmetic must
         * parse them itself and cope with null or non-numeric text.
         */
        private String latitude;
        private String longitude;
        private String original_avatar;
        private String pendant_id;
        private String small_avatar;
        /**
         * Separate from PostBean's status field; the two are plain Strings that are set
         * independently.
         */
        private String status;
        private String uid;
        private String user_name;
        private String verify;
        private String warning;
        /**
         * These primitive booleans default to false, so a value that was never set cannot be told
         * apart from an explicit false.
         */
        private boolean is_ten_year;
        private boolean shi_jia_shang_jia;
        /**
         * Starts null rather than empty. The getter hands back the same list object that the
         * setter received, so changes made through either reference show up here.
         */
        private List<Medal> medals;

        public String getAvatar()
        {
            return avatar;
        }

        public String getBoard_perm()
        {
            return board_perm;
        }

        public String getCityname()
        {
            return cityname;
        }

        public String getGender()
        {
            return gender;
        }

        public String getGid()
        {
            return gid;
        }

        public String getGroup_name()
        {
            return group_name;
        }

        public String getGroup_rank()
        {
            return group_rank;
        }

        public String getHigh_desc()
        {
            return high_desc;
        }

        public String getHigh_verify()
        {
            return high_verify;
        }

        public String getHonour_desc()
        {
            return honour_desc;
        }

        public String getHonour_verify()
        {
            return honour_verify;
        }

        public String getLatitude()
        {
            return latitude;
        }

        public String getLongitude()
        {
            return longitude;
        }

        public List<Medal> getMedals()
        {
            return medals;
        }

        public String getOriginal_avatar()
        {
            return original_avatar;
        }

        public String getPendant_id()
        {
            return pendant_id;
        }

        public String getSmall_avatar()
        {
            return small_avatar;
        }

        public String getStatus()
        {
            return status;
        }

        public String getUid()
        {
            return uid;
        }

        public String getUser_name()
        {
            return user_name;
        }

        public String getVerify()
        {
            return verify;
        }

        public String getWarning()
        {
            return warning;
        }

        /**
         * The is prefix sits on a field that already starts with is_. Under JavaBeans naming the
         * property still comes out as is_ten_year, because "Is_ten_year" is decapitalised after
         * the prefix is stripped.
         */
        public boolean isIs_ten_year()
        {
            return is_ten_year;
        }

        /**
         * Same boolean-getter pattern; the bean property name comes out as shi_jia_shang_jia.
         */
        public boolean isShi_jia_shang_jia()
        {
            return shi_jia_shang_jia;
        }

        public void setAvatar(String avatar)
        {
            this.avatar = avatar;
        }

        public void setBoard_perm(String board_perm)
        {
            this.board_perm = board_perm;
        }

        public void setCityname(String cityname)
        {
            this.cityname = cityname;
        }

        public void setGender(String gender)
        {
            this.gender = gender;
        }

        public void setGid(String gid)
        {
            this.gid = gid;
        }

        public void setGroup_name(String group_name)
        {
            this.group_name = group_name;
        }

        public void setGroup_rank(String group_rank)
        {
            this.group_rank = group_rank;
        }

        public void setHigh_desc(String high_desc)
        {
            this.high_desc = high_desc;
        }

        public void setHigh_verify(String high_verify)
        {
            this.high_verify = high_verify;
        }

        public void setHonour_desc(String honour_desc)
        {
            this.honour_desc = honour_desc;
        }

        public void setHonour_verify(String honour_verify)
        {
            this.honour_verify = honour_verify;
        }

        public void setIs_ten_year(boolean is_ten_year)
        {
            this.is_ten_year = is_ten_year;
        }

        public void setLatitude(String latitude)
        {
            this.latitude = latitude;
        }

        public void setLongitude(String longitude)
        {
            this.longitude = longitude;
        }

        /**
         * Stores the caller's list as given, with no copy and no null check, so passing null
         * resets medals to null.
         */
        public void setMedals(List<Medal> medals)
        {
            this.medals = medals;
        }

        public void setOriginal_avatar(String original_avatar)
        {
            this.original_avatar = original_avatar;
        }

        public void setPendant_id(String pendant_id)
        {
            this.pendant_id = pendant_id;
        }

        public void setShi_jia_shang_jia(boolean shi_jia_shang_jia)
        {
            this.shi_jia_shang_jia = shi_jia_shang_jia;
        }

        public void setSmall_avatar(String small_avatar)
        {
            this.small_avatar = small_avatar;
        }

        public void setStatus(String status)
        {
            this.status = status;
        }

        public void setUid(String uid)
        {
            this.uid = uid;
        }

        public void setUser_name(String user_name)
        {
            this.user_name = user_name;
        }

        public void setVerify(String verify)
        {
            this.verify = verify;
        }

        public void setWarning(String warning)
        {
            this.warning = warning;
        }


    }

    /**
     * Reported attributes of the edited post, kept as plain fields: mostly Strings, some booleans,
     * one nested RateLogsWrapperBean and one list of EditAttachment. Ids such as pid, tid and fid
     * are Strings here, unlike the long tid in EditPostRequestData and EditThreadRequestData.
     * Moving a value between these classes therefore needs an explicit parse or conversion.
     */
    public static class PostBean
    {

        private String htmlon;
        private boolean anonymous;
        /**
         * Null until set. Because RateLogsWrapperBean is nested, outside code must name it
         * EditBoardPostResponseData.PostBean.RateLogsWrapperBean.
         */
        private RateLogsWrapperBean rate_logs_wrapper;
        /**
         * A plain String, distinct from the outer AuthorBean object and from author_uid below;
         * setting one leaves the others unchanged.
         */
        private String author;
        private String warn_message;
        private String message;
        private boolean interrupt;
        private String user_agent;
        /**
         * parent_pid, pid and reply_pid are all Strings, so comparing them is string comparison:
         * "07" and "7" would not match even though they parse to the same number.
         */
        private String parent_pid;
        private boolean is_white;
        private String good_reply;
        private String author_ip;
        /**
         * Separate from tid below; no code here derives one from the other, so each must be set on
         * its own.
         */
        private String str_tid;
        private String rate_pk;
        private String pid;
        private String second_post_count;
        private String bn_reply_id;
        private String edit_message;
        private String submit_type;
        private String repquote;
        private String fid;
        private String hold_rate;
        /**
         * Stored as text, so sorting by it needs parsing first: as strings, "10" sorts before "9".
         */
        private String floor;
        private String reply_user_name;
        private String reply_pid;
        private String status;
        private String tid;
        private String reply_uid;
        /**
         * Kept as an unparsed String; its format is whatever the setter was given.
         */
        private String created_time;
        private String forum_name;
        private String rate_plus_number;
        /**
         * Like the other booleans in this class, these default to false when never set.
         */
        private boolean use_sign;
        private boolean is_first;
        private String hold_second_post;
        private boolean water;
        private boolean hold_refer;
        /**
         * Independent of pid, in the same way that str_tid is independent of tid.
         */
        private String str_pid;
        private String keyword_level;
        /**
         * A count held as text. Parse it with care: Integer.parseInt throws NumberFormatException
         * on null or empty input.
         */
        private String image_num;
        private String hold_attachment;
        private String author_uid;
        private String source;
        private String subject;
        private String tags_input;
        /**
         * Null until set, not empty, so check for null before looping. The list is shared with
         * whoever passed it to setAttachments.
         */
        private List<EditAttachment> attachments;
        private boolean send_sina;
        private boolean send_qq;

        public String getHtmlon()
        {
            return htmlon;
        }

        public boolean isAnonymous()
        {
            return anonymous;
        }

        /**
         * Returns the nested wrapper as stored, which may be null.
         */
        public RateLogsWrapperBean getRate_logs_wrapper()
        {
            return rate_logs_wrapper;
        }

        public String getAuthor()
        {
            return author;
        }

        public String getWarn_message()
        {
            return warn_message;
        }

        public String getMessage()
        {
            return message;
        }

        public boolean isInterrupt()
        {
            return interrupt;
        }

        public String getUser_agent()
        {
            return user_agent;
        }

        public String getParent_pid()
        {
            return parent_pid;
        }

        public boolean isIs_white()
        {
            return is_white;
        }

        public String getGood_reply()
        {
            return good_reply;
        }

        public String getAuthor_ip()
        {
            return author_ip;
        }

        public String getStr_tid()
        {
            return str_tid;
        }

        public String getRate_pk()
        {
            return rate_pk;
        }

        public String getPid()
        {
            return pid;
        }

        public String getSecond_post_count()
        {
            return second_post_count;
        }

        public String getBn_reply_id()
        {
            return bn_reply_id;
        }

        public String getEdit_message()
        {
            return edit_message;
        }

        public String getSubmit_type()
        {
            return submit_type;
        }

        public String getRepquote()
        {
            return repquote;
        }

        public String getFid()
        {
            return fid;
        }

        public String getHold_rate()
        {
            return hold_rate;
        }

        public String getFloor()
        {
            return floor;
        }

        public String getReply_user_name()
        {
            return reply_user_name;
        }

        public String getReply_pid()
        {
            return reply_pid;
        }

        public String getStatus()
        {
            return status;
        }

        public String getTid()
        {
            return tid;
        }

        public String getReply_uid()
        {
            return reply_uid;
        }

        public String getCreated_time()
        {
            return created_time;
        }

        public String getForum_name()
        {
            return forum_name;
        }

        public String getRate_plus_number()
        {
            return rate_plus_number;
        }

        public boolean isUse_sign()
        {
            return use_sign;
        }

        public boolean isIs_first()
        {
            return is_first;
        }

        public String getHold_second_post()
        {
            return hold_second_post;
        }

        public boolean isWater()
        {
            return water;
        }

        public boolean isHold_refer()
        {
            return hold_refer;
        }

        public String getStr_pid()
        {
            return str_pid;
        }


        public String getKeyword_level()
        {
            return keyword_level;
        }

        public String getImage_num()
        {
            return image_num;
        }

        public String getHold_attachment()
        {
            return hold_attachment;
        }

        public String getAuthor_uid()
        {
            return author_uid;
        }

        public String getSource()
        {
            return source;
        }

        public String getSubject()
        {
            return subject;
        }

        public String getTags_input()
        {
            return tags_input;
        }

        public List<EditAttachment> getAttachments()
        {
            return attachments;
        }

        public boolean isSend_qq()
        {
            return send_qq;
        }

        public boolean isSend_sina()
        {
            return send_sina;
        }

        public void setAnonymous(boolean anonymous)
        {
            this.anonymous = anonymous;
        }

        /**
         * Keeps the given list reference, so later changes the caller makes to that list are seen
         * through getAttachments.
         */
        public void setAttachments(List<EditAttachment> attachments)
        {
            this.attachments = attachments;
        }

        public void setAuthor(String author)
        {
            this.author = author;
        }

        public void setAuthor_ip(String author_ip)
        {
            this.author_ip = author_ip;
        }

        public void setAuthor_uid(String author_uid)
        {
            this.author_uid = author_uid;
        }

        public void setBn_reply_id(String bn_reply_id)
        {
            this.bn_reply_id = bn_reply_id;
        }

        public void setCreated_time(String created_time)
        {
            this.created_time = created_time;
        }

        public void setEdit_message(String edit_message)
        {
            this.edit_message = edit_message;
        }

        public void setFid(String fid)
        {
            this.fid = fid;
        }

        public void setFloor(String floor)
        {
            this.floor = floor;
        }

        public void setForum_name(String forum_name)
        {
            this.forum_name = forum_name;
        }

        public void setGood_reply(String good_reply)
        {
            this.good_reply = good_reply;
        }

        public void setHold_attachment(String hold_attachment)
        {
            this.hold_attachment = hold_attachment;
        }

        public void setHold_rate(String hold_rate)
        {
            this.hold_rate = hold_rate;
        }

        public void setHold_refer(boolean hold_refer)
        {
            this.hold_refer = hold_refer;
        }

        public void setHold_second_post(String hold_second_post)
        {
            this.hold_second_post = hold_second_post;
        }

        public void setHtmlon(String htmlon)
        {
            this.htmlon = htmlon;
        }

        public void setImage_num(String image_num)
        {
            this.image_num = image_num;
        }

        public void setInterrupt(boolean interrupt)
        {
            this.interrupt = interrupt;
        }

        public void setIs_first(boolean is_first)
        {
            this.is_first = is_first;
        }

        public void setIs_white(boolean is_white)
        {
            this.is_white = is_white;
        }

        public void setKeyword_level(String keyword_level)
        {
            this.keyword_level = keyword_level;
        }

        public void setMessage(String message)
        {
            this.message = message;
        }

        public void setParent_pid(String parent_pid)
        {
            this.parent_pid = parent_pid;
        }

        public void setPid(String pid)
        {
            this.pid = pid;
        }

        /**
         * Replaces the whole wrapper; passing null drops all rate-log data for this post at once.
         */
        public void setRate_logs_wrapper(RateLogsWrapperBean rate_logs_wrapper)
        {
            this.rate_logs_wrapper = rate_logs_wrapper;
        }

        public void setRate_pk(String rate_pk)
        {
            this.rate_pk = rate_pk;
        }

        public void setRate_plus_number(String rate_plus_number)
        {
            this.rate_plus_number = rate_plus_number;
        }

        public void setReply_pid(String reply_pid)
        {
            this.reply_pid = reply_pid;
        }

        public void setReply_uid(String reply_uid)
        {
            this.reply_uid = reply_uid;
        }

        public void setReply_user_name(String reply_user_name)
        {
            this.reply_user_name = reply_user_name;
        }

        public void setRepquote(String repquote)
        {
            this.repquote = repquote;
        }

        public void setSecond_post_count(String second_post_count)
        {
            this.second_post_count = second_post_count;
        }

        public void setSend_qq(boolean send_qq)
        {
            this.send_qq = send_qq;
        }

        public void setSend_sina(boolean send_sina)
        {
            this.send_sina = send_sina;
        }

        public void setSource(String source)
        {
            this.source = source;
        }

        public void setStatus(String status)
        {
            this.status = status;
        }

        public void setStr_pid(String str_pid)
        {
            this.str_pid = str_pid;
        }

        public void setStr_tid(String str_tid)
        {
            this.str_tid = str_tid;
        }

        public void setSubject(String subject)
        {
            this.subject = subject;
        }

        public void setSubmit_type(String submit_type)
        {
            this.submit_type = submit_type;
        }

        public void setTags_input(String tags_input)
        {
            this.tags_input = tags_input;
        }

        public void setTid(String tid)
        {
            this.tid = tid;
        }

        public void setUse_sign(boolean use_sign)
        {
            this.use_sign = use_sign;
        }

        public void setUser_agent(String user_agent)
        {
            this.user_agent = user_agent;
        }

        public void setWarn_message(String warn_message)
        {
            this.warn_message = warn_message;
        }

        public void setWater(boolean water)
        {
            this.water = water;
        }

        /**
         * Groups the rate-log values of a post. total_rate_log_num and page_show_count are
         * Strings, so any arithmetic on them needs parsing first.
         */
        public static class RateLogsWrapperBean
        {
            /**
             * total_rate_log_num :
             * page_show_count :
             * rate_info_maps : {}
             * rate_amounts : []
             * rate_info_user_maps : {}
             */

            private String total_rate_log_num;
            private String page_show_count;
            /**
             * Typed as a class with no fields, so a stored instance carries no data; only whether
             * it is null can be read from it.
             */
            private RateInfoMapsBean rate_info_maps;
            /**
             * The element type is left open as List<?>. Readers get Object elements and must check
             * their type before casting, and nothing except null can be added through this
             * reference.
             */
            private List<?> rate_amounts;
            /**
             * Same empty type shape as rate_info_maps, held in its own field.
             */
            private RateInfoUserMapsBean rate_info_user_maps;

            public String getTotal_rate_log_num()
            {
                return total_rate_log_num;
            }

            public String getPage_show_count()
            {
                return page_show_count;
            }

            public RateInfoMapsBean getRate_info_maps()
            {
                return rate_info_maps;
            }

            public List<?> getRate_amounts()
            {
                return rate_amounts;
            }

            public RateInfoUserMapsBean getRate_info_user_maps()
            {
                return rate_info_user_maps;
            }

            public void setPage_show_count(String page_show_count)
            {
                this.page_show_count = page_show_count;
            }

            /**
             * Accepts a list of any element type, since the field is declared List<?>.
             */
            public void setRate_amounts(List<?> rate_amounts)
            {
                this.rate_amounts = rate_amounts;
            }

            public void setRate_info_maps(RateInfoMapsBean rate_info_maps)
            {
                this.rate_info_maps = rate_info_maps;
            }

            public void setRate_info_user_maps(RateInfoUserMapsBean rate_info_user_maps)
            {
                this.rate_info_user_maps = rate_info_user_maps;
            }

            public void setTotal_rate_log_num(String total_rate_log_num)
            {
                this.total_rate_log_num = total_rate_log_num;
            }

            /**
             * Declares no members, so instances differ only by identity.
             */
            public static class RateInfoMapsBean
            {
            }

            /**
             * Same empty shape as RateInfoMapsBean, but a separate type, so neither can be
             * assigned where the other is expected.
             */
            public static class RateInfoUserMapsBean
            {
            }
        }


    }
}
