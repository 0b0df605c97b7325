// Stand-in server: the handler table, one entry per path the app calls.
package com.elrimex.standin;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Path → handler. Paths are those of the request classes (communication/data) and of the Retrofit
 * ApiService, with the host left off; several request classes share a path. A path not listed
 * answers business code 1.
 */
final class Routes {

    /** One path's work: computes the answer from the request and the store. */
    interface Handler {
        Object handle(Store store, Request request) throws ApiError;
    }

    static final Map<String, Handler> TABLE;

    static {
        Map<String, Handler> t = new HashMap<>();
        // Accounts.
        t.put("/oauth/token", AccountHandlers::token);
        t.put("/api/user/bindLoginUser", AccountHandlers::register);
        t.put("/api/user/registerUser", AccountHandlers::register);
        t.put("/api/user/checkName", AccountHandlers::checkName);
        t.put("/api/user/getCurrentUserInfo", AccountHandlers::currentUser);
        t.put("/api/user/getUserInfoByUids", AccountHandlers::usersByUids);
        t.put("/api/user/updateUserInfo", AccountHandlers::updateUser);
        t.put("/api/user/updateModUserInfo", AccountHandlers::updateOwnInfo);
        t.put("/api/user/passwordReset", AccountHandlers::changePassword);
        t.put("/api/app/getEncryptKey", AccountHandlers::encryptKey);
        t.put("/api/msg/cleanPushToken", AccountHandlers::cleanPushToken);
        t.put("/api/message/sendMobileCaptureWithCaptcha", AccountHandlers::sendCode);
        t.put("/api/other/registerCaptcha", AccountHandlers::registerCaptcha);
        t.put("/standin/sms", AccountHandlers::lastCode);
        t.put("/dm_app_click.gif", AppHandlers::statisticsClick);
        t.put("/standin/statistics", AppHandlers::statisticsLog);
        t.put("/api/message/checkMobileCapture2", AccountHandlers::checkCode);
        t.put("/api/user/checkMobile", AccountHandlers::checkMobile);
        t.put("/api/user/getbindUserList", AccountHandlers::accountsOfMobile);
        t.put("/api/user/loginByMobile", AccountHandlers::loginByMobile);
        t.put("/api/user/resetPassword", AccountHandlers::resetPassword);
        t.put("/api/user/updateUserAvatar", AccountHandlers::updateAvatar);
        t.put("/api/user/saveMobileBgUrl", AccountHandlers::saveBackground);
        t.put("/api/user/getMobileBgUrl", AccountHandlers::background);
        // Boards.
        t.put("/api/board/getFavBoardAndForum", ForumHandlers::myBoards);
        t.put("/api/board/getFavBoardAndForumByType", ForumHandlers::myBoards);
        t.put("/api/board/getIViewForumBoard", ForumHandlers::myBoards);
        t.put("/api/board/getHisBoard", ForumHandlers::hisBoards);
        t.put("/api/forum/getBbsCricle", ForumHandlers::allBoards);
        t.put("/api/board/getHomeAddBoardList", ForumHandlers::ownBoards);
        t.put("/api/board/checkBoardName", ForumHandlers::checkName);
        t.put("/api/board/addBoard", ForumHandlers::createBoard);
        t.put("/api/board/getRecommendForums", ForumHandlers::allBoards);
        t.put("/api/board/getRecommendGroups", ForumHandlers::allBoards);
        t.put("/api/board/searchBoardAndForum", ForumHandlers::searchBoards);
        t.put("/api/board/getPublishForumBoard", ForumHandlers::publishBoards);
        t.put("/api/board/getBoardByBid", ForumHandlers::boardByBid);
        t.put("/api/board/addSubscribeBoard", ForumHandlers::join);
        t.put("/api/forum/fav4jia", ForumHandlers::join);
        t.put("/api/board/deleteSubscribeBoard", ForumHandlers::leave);
        t.put("/api/forum/deleteFav4jia", ForumHandlers::leave);
        // Thread lists and pages.
        t.put("/api/board/getBoardThreadList", ForumHandlers::boardThreads);
        t.put("/api/thread/getThreadPage", ForumHandlers::boardThreads);
        t.put("/api/thread/getThreadListFromFid", ForumHandlers::boardThreads);
        t.put("/api/board/getAlbumList", PictureHandlers::albums);
        t.put("/api/board/getBoardList", ForumHandlers::boardThreadList);
        t.put("/api/thread/getThreadView", ForumHandlers::threadView);
        t.put("/api/board/getBoardThreadView", ForumHandlers::threadView);
        t.put("/api/thread/getNovelContentList", NovelHandlers::chapters);
        // Posting.
        t.put("/api/board/publishAndEditThread", ForumHandlers::publishThread);
        t.put("/api/structure/publishThread", ForumHandlers::publishThread);
        t.put("/api/structure/editThread", ForumHandlers::publishThread);
        t.put("/api/thread/publishThread", ForumHandlers::publishThread);
        t.put("/api/thread/editThread", ForumHandlers::publishThread);
        t.put("/api/board/publishAndEditCommentThread", ShopHandlers::publishComment);
        t.put("/api/thread/publishPost", ForumHandlers::publishPost);
        t.put("/api/thread/editPost", ForumHandlers::publishPost);
        t.put("/api/board/deleteThreadFromBoard", ForumHandlers::deleteThread);
        t.put("/api/forum/delForumThread", ForumHandlers::deleteThread);
        t.put("/api/thread/getPostEditView", ForumHandlers::editView);
        t.put("/api/board/getBoardPostEditView", ForumHandlers::editView);
        t.put("/api/myinfo/getMyPost", ForumHandlers::myThreads);
        t.put("/api/myinfo/getMyRateThread", ForumHandlers::likedThreads);
        t.put("/api/myinfo/getMyReplyThread", ForumHandlers::myReplies);
        t.put("/api/myinfo/getMyLastThreadForum", ForumHandlers::lastThreadBoard);
        t.put("/api/thread/getUserViewThread", ForumHandlers::footprints);
        t.put("/api/thread/cleanUserViewThread", ForumHandlers::cleanFootprints);
        t.put("/api/report/report", ForumHandlers::report);
        t.put("/api/report/reportPost", ForumHandlers::report);
        // Search.
        t.put("/api/thread/getAllThreadForSearch", ForumHandlers::searchThreads);
        t.put("/api/board/searchThreadForBoard", ForumHandlers::searchThreads);
        t.put("/api/thread/searchHotKeyWord", ForumHandlers::searchThreads);
        t.put("/api/myinfo/searchUserThread", ForumHandlers::searchUserThreads);
        t.put("/api/myinfo/getUserThread", ForumHandlers::searchUserThreads);
        // Chat.
        t.put("/api/msg/send", MessageHandlers::send);
        t.put("/api/msg/postMessage", MessageHandlers::post);
        t.put("/api/message/getDialogueList", MessageHandlers::letters);
        t.put("/api/msg/getDialogList", MessageHandlers::dialog);
        t.put("/api/msg/getList", MessageHandlers::dialogs);
        t.put("/api/msg/getUnReadCount", MessageHandlers::unread);
        t.put("/api/message/count", MessageHandlers::unread);
        t.put("/api/msg/deleteDialog", MessageHandlers::deleteDialog);
        t.put("/api/msg/readBatch", MessageHandlers::readAll);
        t.put("/api/msg/revertMsg", MessageHandlers::recall);
        t.put("/api/thread/setThreadNotice", MessageHandlers::threadNotice);
        t.put("/api/thread/setForumThreadNotice", MessageHandlers::threadNotice);
        // Favourites and follows.
        t.put("/api/myinfo/favThread", SocialHandlers::favourite);
        t.put("/api/myinfo/delFavThreads", SocialHandlers::unfavourite);
        t.put("/api/thread/delFavPostThreadList", SocialHandlers::unfavourite);
        t.put("/api/myinfo/getMyFavoriteThread", SocialHandlers::favourites);
        t.put("/api/fans/addAttention", SocialHandlers::follow);
        t.put("/api/fans/delAttention", SocialHandlers::unfollow);
        t.put("/api/fans/getAttention", SocialHandlers::following);
        t.put("/api/fans/getFans", SocialHandlers::fans);
        t.put("/api/fans/isAttentionList", SocialHandlers::isFollowing);
        t.put("/api/fans/isAttentionListNew", SocialHandlers::followState);
        // Gates and settings.
        t.put("/api/user/mustDoRealName", AppHandlers::mustDoRealName);
        t.put("/api/user/isWeakPasswordUser", AppHandlers::weakPassword);
        t.put("/api/forum/getPublishPerm", AppHandlers::publishPerm);
        t.put("/api/board/getBoardPerm", AppHandlers::boardPerm);
        t.put("/api/user/getCurrentUserAuthCookie", AppHandlers::authCookie);
        t.put("/api/user/isBlockEach", AppHandlers::blockEach);
        t.put("/api/user/updateMyUserBlock", AppHandlers::updateBlock);
        t.put("/api/user/getMyUserBlockList", AppHandlers::blockList);
        t.put("/api/fans/canSendMsg", AppHandlers::canSendMessage);
        t.put("/api/msg/updatePushToken", AppHandlers::pushToken);
        t.put("/api/msg/getUserAllPushShield", AppHandlers::pushShield);
        t.put("/api/app/setAppUserData", AppHandlers::setUserData);
        t.put("/api/app/getAppUserData", AppHandlers::getUserData);
        t.put("/api/user/getTeenAgeData", AppHandlers::getTeenage);
        t.put("/api/user/setTeenAgeData", AppHandlers::setTeenage);
        t.put("/api/user/setTeenAgeDataStatus", AppHandlers::setTeenageStatus);
        t.put("/api/msg/getNoticeList", AppHandlers::notices);
        t.put("/api/shorturl/scan", AppHandlers::makeCommand);
        t.put("/api/shorturl/get", AppHandlers::command);
        // Search, account settings, feedback and the start-up requests.
        t.put("/api/user/getAllUserForSearch", SettingHandlers::searchUsers);
        t.put("/api/thread/getTagInfo", SettingHandlers::tagInfo);
        t.put("/api/app/getTopicSquare", SettingHandlers::topicSquare);
        t.put("/api/user/active", SettingHandlers::activate);
        t.put("/api/user/getMessageSetting", SettingHandlers::getMessageSetting);
        t.put("/api/user/setMessageSetting", SettingHandlers::setMessageSetting);
        t.put("/api/msg/userPushSetting", SettingHandlers::pushSetting);
        t.put("/api/user/getCurrentUserMobileQuerySetting", SettingHandlers::getMobileQuery);
        t.put("/api/user/setCurrentUserMobileQuerySetting", SettingHandlers::setMobileQuery);
        t.put("/api/user/getCurrentUserZanListSetting", SettingHandlers::getZanList);
        t.put("/api/user/setCurrentUserZanListSetting", SettingHandlers::setZanList);
        t.put("/api/user/getPrivateMatterSetting", SettingHandlers::getPrivateMatter);
        t.put("/api/user/setPrivateMatterSetting", SettingHandlers::setPrivateMatter);
        t.put("/api/thread/publishQuestionThread", SettingHandlers::publishQuestion);
        t.put("/api/thread/getQuestionThreadList", SettingHandlers::questions);
        t.put("/api/thread/getQuestionThreadType", SettingHandlers::questionTypes);
        t.put("/api/app/getWelcomMessage", SettingHandlers::welcome);
        t.put("/api/other/getPwdBlackList", SettingHandlers::passwordBlackList);
        t.put("/api/app/loginPrestige", SettingHandlers::loginCaptcha);
        t.put("/notification/saveDeviceId", SettingHandlers::saveDevice);
        t.put("/api/other/saveDeviceInfoAfterInstall", SettingHandlers::saveDevice);
        t.put("/api/app/getAppUserABTest", SettingHandlers::abTest);
        t.put("/api/forum/getUrlWhite", SettingHandlers::urlWhite);
        t.put("/api/app/getAppVersion", SettingHandlers::miniProgramVersion);
        t.put("/usercrmapi/operatetool/dialog/get", SettingHandlers::operationDialogs);
        t.put("/api/app/loadingAdv", SettingHandlers::noAds);
        t.put("/api/app/getThreadInfoAdvList", SettingHandlers::noAds);
        t.put("/api/user/recordUserViewHome", SettingHandlers::recordHomeVisit);
        t.put("/api/user/recordUserViewThread", SettingHandlers::recordThreadVisit);
        t.put("/api/user/getUserOtherData", SettingHandlers::otherData);
        t.put("/api/other/getPublishContent", SettingHandlers::publishContent);
        t.put("/api/msg/getAutoReplyContent", SettingHandlers::autoReply);
        t.put("/api/msg/sendOpenCaptcha", SettingHandlers::letterCaptcha);
        t.put("/api/thread/publishThreadOpenCapture", SettingHandlers::postCaptcha);
        t.put("/api/board/publishThreadOpenCapture4Jia", SettingHandlers::postCaptcha);
        t.put("/api/other/registerCaptcha4Jia", AccountHandlers::registerCaptcha);
        t.put("/api/board/getBoardPublishFid", SettingHandlers::publishFid);
        // Likes.
        t.put("/api/thread/rate", RateHandlers::rate);
        t.put("/api/board/rate", RateHandlers::rate);
        t.put("/api/thread/cancleRateForApp", RateHandlers::cancel);
        t.put("/api/board/cancleRateForApp", RateHandlers::cancel);
        t.put("/api/thread/isRated", RateHandlers::isRated);
        t.put("/api/board/isRated", RateHandlers::isRated);
        t.put("/api/board/isRatedBatch", RateHandlers::isRatedBatch);
        t.put("/zan/gets", RateHandlers::zans);
        // Feeds.
        t.put("/api/recommend/getRecommendThreadByPosition", FeedHandlers::newest);
        t.put("/api/recommend/getHotRecomThread", FeedHandlers::hot);
        t.put("/api/thread/getAttentionFeedList", FeedHandlers::followedActivity);
        t.put("/api/fans/getRecommendAttendUser", FeedHandlers::peopleToFollow);
        t.put("/api/fans/getRecommendAttendUserByIndustry", FeedHandlers::peopleToFollow);
        t.put("/api/fans/optionSpecialAttention", FeedHandlers::special);
        t.put("/api/thread/getTopListThread", FeedHandlers::topList);
        // The main screen's home and find tabs and the teenage home.
        t.put("/appstatic", IndexHandlers::appstatic);
        t.put("/api/recommend/getUserRecomThreadIndex", IndexHandlers::recommendIndex);
        t.put("/api/recommend/getAttendRecomThread", IndexHandlers::attendRecommend);
        t.put("/api/recommend/getRecommendUserThread", IndexHandlers::recommendUserThreads);
        t.put("/api/recommend/getUserSecondRecomThread", IndexHandlers::secondRecommend);
        t.put("/api/thread/hotTopicThread", IndexHandlers::hotThreads);
        t.put("/api/app/getHotTopic", IndexHandlers::findPages);
        t.put("/api/thread/getNewTagThreadList", IndexHandlers::squareThreads);
        t.put("/api/fans/getFansCount", IndexHandlers::fansCount);
        // Gathers.
        t.put("/api/myinfo/getMyGather", GatherHandlers::gathersOf);
        t.put("/api/myinfo/addOrUpdateMyGather", GatherHandlers::save);
        t.put("/api/myinfo/deleteMyGather", GatherHandlers::delete);
        t.put("/api/thread/addGatherThread", GatherHandlers::addThreads);
        t.put("/api/thread/addGatherThreadBatch", GatherHandlers::addThreads);
        t.put("/api/thread/delGatherThread", GatherHandlers::removeThreads);
        t.put("/api/thread/delGatherThreadBatch", GatherHandlers::removeThreads);
        t.put("/api/myinfo/getGatherThreadPageInfo", GatherHandlers::page);
        t.put("/api/myinfo/subGather", GatherHandlers::subscribe);
        t.put("/api/myinfo/unSubGather", GatherHandlers::unsubscribe);
        t.put("/api/myinfo/canSub", GatherHandlers::canSubscribe);
        // Medals.
        t.put("/api/medal/getAllMedals", MedalHandlers::all);
        t.put("/api/medal/setWearingMedals", MedalHandlers::wear);
        t.put("/api/medal/getGroupMedals", MedalHandlers::group);
        // Uploads.
        t.put("/api/user/fileUpload", UploadHandlers::upload);
        t.put("/standin/file", UploadHandlers::file);
        // Settings file and update.
        t.put("/config/json.txt", ReleaseHandlers::config);
        t.put("/config/new_json.txt", ReleaseHandlers::config);
        t.put(ReleaseHandlers.PACKAGE_PATH, ReleaseHandlers::releasePackage);
        // Pictures.
        t.put("/api/thread/getThreadPostAttachments", PictureHandlers::attachments);
        t.put("/api/board/getThreadPostAttachments", PictureHandlers::attachments);
        t.put("/api/thread/imageSquare", PictureHandlers::imageSquare);
        // Photos, medals, shops, post models and linked services.
        t.put("/api/myinfo/getMyPhotoList", PictureHandlers::myPhotos);
        t.put("/api/thread/getTakingRecommendThreadList", PictureHandlers::takingRecommend);
        t.put("/api/thread/getLifePhotoList", PictureHandlers::lifePhotos);
        t.put("/api/thread/getPhotoList", PictureHandlers::lifePhotos);
        t.put("/api/thread/getPictureThreadListFromForum", PictureHandlers::forumPictureThreads);
        t.put("/api/structure/getModel", ShopHandlers::model);
        t.put("/api/structure/view", ShopHandlers::model);
        t.put("/api/app/getDiaryBaseConfig", ShopHandlers::diaryConfig);
        t.put("/api/user/getUserDiamondThread", MedalHandlers::diamondThreads);
        t.put("/api/medal/getMedalConfig", MedalHandlers::config);
        t.put("/api/medal/getUserMedalPageInfo", MedalHandlers::awarded);
        t.put("/api/shop/boardAdditionalDataV2", ShopHandlers::boardAdditional);
        t.put("/api/board/getCommentConfigByBid", ShopHandlers::commentConfig);
        t.put("/api/shop/getDesigners", ShopHandlers::designers);
        t.put("/api/board/searchShopInfo", ShopHandlers::searchShops);
        t.put("/api/app/getBoardPageInfo", ShopHandlers::boardPageInfo);
        t.put("/api/user/shopUserViewTrack", AppHandlers::statisticsClick);
        t.put("/api/love/userInfo", OutSiteHandlers::loveUserInfo);
        t.put("/api/outSite/getOutSiteBean", OutSiteHandlers::outSiteBean);
        t.put("/api/outSite/autoLoginWeixinUser", OutSiteHandlers::autoLoginWeixin);
        // Novels and their updates, a photo thread's introduction and comments, taking-photos uploads, the mobile forum.
        t.put("/api/thread/searchNovelone", MoreHandlers::searchNovels);
        t.put("/api/thread/searchNovel", MoreHandlers::searchNovelThreads);
        t.put("/api/myinfo/getMyFavBookList", MoreHandlers::favouriteNovels);
        t.put("/api/thread/getTopicDetails", MoreHandlers::topicDetails);
        t.put("/api/thread/getThreadsPage", MoreHandlers::forumsByFids);
        t.put("/api/thread/getTopTids", MoreHandlers::topTids);
        t.put("/api/thread/getThreadsFirstPic", MoreHandlers::firstPictures);
        t.put("/api/novel/checkUpdate", MoreHandlers::novelUpdates);
        t.put("/api/thread/getPhotoContents", MoreHandlers::photoComments);
        t.put("/api/thread/sendPhotoReview", ForumHandlers::publishPost);
        t.put("/api/thread/uploadTakingImage", MoreHandlers::takingImage);
        // Single screens' lists (PageHandlers).
        t.put("/api/forum/getForumThreadByTag", PageHandlers::forumThreadsByTag);
        t.put("/api/board/getAlbumThreadByTag", PageHandlers::albumThreadsByTag);
        t.put("/api/feed/getFriendFeed", PageHandlers::friendFeed);
        t.put("/api/love/getVisiteList", PageHandlers::visitors);
        t.put("/api/love/loveMe", PageHandlers::loveMe);
        t.put("/api/love/getLoveUserDetail", PageHandlers::loveUserDetail);
        t.put("/api/app/getShopCircleList", PageHandlers::shops);
        t.put("/api/board/getPublishCategory", PageHandlers::publishCategories);
        t.put("/api/board/getForumBoardByPublishCategory", PageHandlers::boardsOfCategory);
        t.put("/api/edu/getEduTagInfo", PageHandlers::eduFilters);
        t.put("/api/edu/getEduOrganizationList", PageHandlers::eduOrganizations);
        t.put("/api/msg/groupMemberList", PageHandlers::groupMembers);
        TABLE = Collections.unmodifiableMap(t);
    }

    private Routes() {
    }
}
