package com.elrimex.elrimex;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The module's data-binding mapper, in the shape the data-binding compiler generates: it maps each
 * binding layout and the tag on its root view to the matching *BindingImpl.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ABOUTLAYOUT = 1;
  private static final int LAYOUT_ACTIVITYALLTIMENEWSLAYOUT = 2;
  private static final int LAYOUT_ACTIVITYBUSINESSCOMMENT = 3;
  private static final int LAYOUT_ACTIVITYCHAT = 4;
  private static final int LAYOUT_ACTIVITYCIRCLESEARCH = 5;
  private static final int LAYOUT_ACTIVITYCLIPBOARDSETTING = 6;
  private static final int LAYOUT_ACTIVITYCQPOSTSELECT = 7;
  private static final int LAYOUT_ACTIVITYCQSELECTCIRCLE = 8;
  private static final int LAYOUT_ACTIVITYCREATEGATHER = 9;
  private static final int LAYOUT_ACTIVITYDIARYBEFORE = 10;
  private static final int LAYOUT_ACTIVITYEDITVIEW = 11;
  private static final int LAYOUT_ACTIVITYELDERMODESET = 12;
  private static final int LAYOUT_ACTIVITYFEEDBACK = 13;
  private static final int LAYOUT_ACTIVITYGATHER = 14;
  private static final int LAYOUT_ACTIVITYGATHERADDREMOVE = 15;
  private static final int LAYOUT_ACTIVITYGETOTHERSHOPGOODINFO = 16;
  private static final int LAYOUT_ACTIVITYLOUHELPER = 17;
  private static final int LAYOUT_ACTIVITYLOVEANDVISIT = 18;
  private static final int LAYOUT_ACTIVITYLOVEREGISTERGUIDE = 19;
  private static final int LAYOUT_ACTIVITYMEDALDETAIL = 20;
  private static final int LAYOUT_ACTIVITYMODELPOST = 21;
  private static final int LAYOUT_ACTIVITYMSGNOTICE = 22;
  private static final int LAYOUT_ACTIVITYMSGSET = 23;
  private static final int LAYOUT_ACTIVITYMYATTEN = 24;
  private static final int LAYOUT_ACTIVITYMYREPLY = 25;
  private static final int LAYOUT_ACTIVITYNEWPICEDIT = 26;
  private static final int LAYOUT_ACTIVITYNEWPICPICK = 27;
  private static final int LAYOUT_ACTIVITYNEWPOST = 28;
  private static final int LAYOUT_ACTIVITYNEWREPORT = 29;
  private static final int LAYOUT_ACTIVITYNEWVIDEOPICK = 30;
  private static final int LAYOUT_ACTIVITYPOSTIMGDETAIL = 31;
  private static final int LAYOUT_ACTIVITYPOSTSECRET = 32;
  private static final int LAYOUT_ACTIVITYPOSTSELECT = 33;
  private static final int LAYOUT_ACTIVITYPOSTTO = 34;
  private static final int LAYOUT_ACTIVITYRANKINGLIST = 35;
  private static final int LAYOUT_ACTIVITYSEARCH = 36;
  private static final int LAYOUT_ACTIVITYSEARCHCOMPANY = 37;
  private static final int LAYOUT_ACTIVITYSELECTDESIGNER = 38;
  private static final int LAYOUT_ACTIVITYSELECTPICNEXT = 39;
  private static final int LAYOUT_ACTIVITYSETTINGTEXTSIZE = 40;
  private static final int LAYOUT_ACTIVITYSHARECHAT = 41;
  private static final int LAYOUT_ACTIVITYSIMPLEFUNCTIOIN = 42;
  private static final int LAYOUT_ACTIVITYSIMPLETHREADDETAIL = 43;
  private static final int LAYOUT_ACTIVITYTAGLIST = 44;
  private static final int LAYOUT_ACTIVITYTEENAGEMODESET = 45;
  private static final int LAYOUT_ACTIVITYTEENAGERESETPWD = 46;
  private static final int LAYOUT_ACTIVITYTEENAGESETPWD = 47;
  private static final int LAYOUT_ACTIVITYTOPICPOST = 48;
  private static final int LAYOUT_ACTIVITYUNIAPPSHARE = 49;
  private static final int LAYOUT_ACTIVITYVIDEOCOMPRESS = 50;
  private static final int LAYOUT_ACTIVITYVIPCLOSEACCOUNTINFO = 51;
  private static final int LAYOUT_ACTIVITYVIPMIME = 52;
  private static final int LAYOUT_ACTIVITYVIPSETTING = 53;
  private static final int LAYOUT_ACTIVITYWXBINDFAIL = 54;
  private static final int LAYOUT_ADDACCOUNTLAYOUT = 55;
  private static final int LAYOUT_ALLPUBLAYOUT = 56;
  private static final int LAYOUT_ATTENLAYOUTATTENTION = 57;
  private static final int LAYOUT_ATTENLAYOUTEMPTY = 58;
  private static final int LAYOUT_ATTENLAYOUTRECOMMEND = 59;
  private static final int LAYOUT_ATTENLAYOUTTXT = 60;
  private static final int LAYOUT_ATTENOKDIALOG = 61;
  private static final int LAYOUT_ATTENTOPLAYOUT = 62;
  private static final int LAYOUT_AVATARDETAILSLAYOUT = 63;
  private static final int LAYOUT_BASEFUNCTIONNOTICELAYOUT = 64;
  private static final int LAYOUT_BASETHREADLISTITEMLOADING = 65;
  private static final int LAYOUT_BASETHREADLISTLAYOUT = 66;
  private static final int LAYOUT_BASETHREADLISTLOADING = 67;
  private static final int LAYOUT_BASETHREADLISTNOMORELAYOUT = 68;
  private static final int LAYOUT_BASETHREADLISTTOPLAYOUT = 69;
  private static final int LAYOUT_BLACKLAYOUT = 70;
  private static final int LAYOUT_BUSINESSBOOKDIALOG = 71;
  private static final int LAYOUT_BUSINESSCOMMENTDIALOG = 72;
  private static final int LAYOUT_BUSINESSLOCATIONDIALOG = 73;
  private static final int LAYOUT_BUSSINESSTHREADLISTLAYOUT = 74;
  private static final int LAYOUT_CANCELATTENTION = 75;
  private static final int LAYOUT_CHANGEPWDLAYOUT = 76;
  private static final int LAYOUT_CHATBOTTOMITEM = 77;
  private static final int LAYOUT_CHATLAYOUTAUTOREPLYITEM = 78;
  private static final int LAYOUT_CHATLAYOUTAUTOREPLYITEMITEM = 79;
  private static final int LAYOUT_CHATLAYOUTBUSINESSCOUPON = 80;
  private static final int LAYOUT_CHATLAYOUTBUSINESSDESIGNER = 81;
  private static final int LAYOUT_CHATLAYOUTBUSINESSFASTSEND = 82;
  private static final int LAYOUT_CHATLAYOUTBUSINESSMENU = 83;
  private static final int LAYOUT_CHATLAYOUTBUSINESSNORMAL = 84;
  private static final int LAYOUT_CHATLAYOUTBUSINESSSHOP = 85;
  private static final int LAYOUT_CHATLAYOUTEMPTY = 86;
  private static final int LAYOUT_CHATLAYOUTFOOTER = 87;
  private static final int LAYOUT_CHATLAYOUTRECEIVEAUTOREPLY = 88;
  private static final int LAYOUT_CHATLAYOUTRECEIVEBUSINESSCOUPON = 89;
  private static final int LAYOUT_CHATLAYOUTRECEIVEBUSINESSDESIGNER = 90;
  private static final int LAYOUT_CHATLAYOUTRECEIVEBUSINESSMENU = 91;
  private static final int LAYOUT_CHATLAYOUTRECEIVEBUSINESSNORMAL = 92;
  private static final int LAYOUT_CHATLAYOUTRECEIVEBUSINESSSHOP = 93;
  private static final int LAYOUT_CHATLAYOUTRECEIVEGIF = 94;
  private static final int LAYOUT_CHATLAYOUTRECEIVEPIC = 95;
  private static final int LAYOUT_CHATLAYOUTRECEIVESHARE = 96;
  private static final int LAYOUT_CHATLAYOUTRECEIVESHOP = 97;
  private static final int LAYOUT_CHATLAYOUTRECEIVESOURCE = 98;
  private static final int LAYOUT_CHATLAYOUTRECEIVETXT = 99;
  private static final int LAYOUT_CHATLAYOUTSENDAUTOREPLY = 100;
  private static final int LAYOUT_CHATLAYOUTSENDBUSINESSCOUPON = 101;
  private static final int LAYOUT_CHATLAYOUTSENDBUSINESSDESIGNER = 102;
  private static final int LAYOUT_CHATLAYOUTSENDBUSINESSMENU = 103;
  private static final int LAYOUT_CHATLAYOUTSENDBUSINESSNORMAL = 104;
  private static final int LAYOUT_CHATLAYOUTSENDBUSINESSSHOP = 105;
  private static final int LAYOUT_CHATLAYOUTSENDGIF = 106;
  private static final int LAYOUT_CHATLAYOUTSENDPIC = 107;
  private static final int LAYOUT_CHATLAYOUTSENDSHARE = 108;
  private static final int LAYOUT_CHATLAYOUTSENDSHOP = 109;
  private static final int LAYOUT_CHATLAYOUTSENDTXT = 110;
  private static final int LAYOUT_CHATLAYOUTSHAREITEM = 111;
  private static final int LAYOUT_CHATLAYOUTSHOPITEM = 112;
  private static final int LAYOUT_CHATLAYOUTTIP = 113;
  private static final int LAYOUT_CHATLAYOUTTIPITEM = 114;
  private static final int LAYOUT_CHATLISTLAYOUTEMPTY = 115;
  private static final int LAYOUT_CHATPOPUPWINDOW = 116;
  private static final int LAYOUT_CHATPOPUPWINDOWITEM = 117;
  private static final int LAYOUT_CHATREVERT = 118;
  private static final int LAYOUT_CHATTITLEBAR = 119;
  private static final int LAYOUT_CHOOSESEXLAYOUT = 120;
  private static final int LAYOUT_CIRCLESEARCHEMPTY = 121;
  private static final int LAYOUT_CIRCLESEARCHEMPTYNEW = 122;
  private static final int LAYOUT_CIRCLESEARCHITEM = 123;
  private static final int LAYOUT_CODELOGINLAYOUT = 124;
  private static final int LAYOUT_COMMANDDIALOGLAYOUT = 125;
  private static final int LAYOUT_CONCEALLAYOUT = 126;
  private static final int LAYOUT_CONTACTTOPLAYOUT = 127;
  private static final int LAYOUT_CQITEMPOSTTOPIC = 128;
  private static final int LAYOUT_CQITEMPOSTTOPICBUSINESS = 129;
  private static final int LAYOUT_CQPOSTSELECTTAGDIALOG = 130;
  private static final int LAYOUT_CQPOSTTAGDIALOGITEM = 131;
  private static final int LAYOUT_CREATEGATHERITEM = 132;
  private static final int LAYOUT_DECORATIONDIALOGLAYOUT = 133;
  private static final int LAYOUT_DELATTENLAYOUT = 134;
  private static final int LAYOUT_DELLOVEACCOUNTDIALOG = 135;
  private static final int LAYOUT_DELTHREADLAYOUT = 136;
  private static final int LAYOUT_DESIGNERITEM = 137;
  private static final int LAYOUT_DIALOGBOTTOMOPTIONS = 138;
  private static final int LAYOUT_DIALOGBUSINESSSINGLETIPLAYOUT = 139;
  private static final int LAYOUT_DIALOGBUSINESSTIPLAYOUT = 140;
  private static final int LAYOUT_DIALOGDIARYSELECTSTYLE = 141;
  private static final int LAYOUT_DIALOGLOADING = 142;
  private static final int LAYOUT_DIALOGONEBTN = 143;
  private static final int LAYOUT_DIALOGVIDEOCONTENTDECLARATION = 144;
  private static final int LAYOUT_DIAMONDHEARERLAYOUT = 145;
  private static final int LAYOUT_DIAMONDLISTLAYOUT = 146;
  private static final int LAYOUT_DIAMONDTHREADITEM = 147;
  private static final int LAYOUT_DIRECTIONALDIALOG = 148;
  private static final int LAYOUT_EDITLOVEINFODIALOGLAYOUT = 149;
  private static final int LAYOUT_EDITUSERINFOLAYOUT = 150;
  private static final int LAYOUT_EDUANSWERITEM = 151;
  private static final int LAYOUT_EDUBRANCHITEM = 152;
  private static final int LAYOUT_EDUCELLITEM = 153;
  private static final int LAYOUT_EDUCOMPETITIONITEM = 154;
  private static final int LAYOUT_EDUCOUNTERPART = 155;
  private static final int LAYOUT_EDUCOUNTERPARTITEM = 156;
  private static final int LAYOUT_EDUOVERVIEWITEM = 157;
  private static final int LAYOUT_EDUPREVIOUSITEM = 158;
  private static final int LAYOUT_EDUWARNINGDIALOG = 159;
  private static final int LAYOUT_EDUWARNINGITEM = 160;
  private static final int LAYOUT_EXITLAYOUT = 161;
  private static final int LAYOUT_EXPRESSIONPOPUPWINDOW = 162;
  private static final int LAYOUT_FACE = 163;
  private static final int LAYOUT_FACELAYOUTNEW = 164;
  private static final int LAYOUT_FACELAYOUTPAGEITEM = 165;
  private static final int LAYOUT_FANSTOPITEM = 166;
  private static final int LAYOUT_FAVLAYOUT = 167;
  private static final int LAYOUT_FAVPOSTLAYOUT = 168;
  private static final int LAYOUT_FAVSEARCHLAYOUT = 169;
  private static final int LAYOUT_FEEDBACKITEM = 170;
  private static final int LAYOUT_FINDSEARCHLAYOUT = 171;
  private static final int LAYOUT_FOOTERBLANK = 172;
  private static final int LAYOUT_FRAGMENTBUSSINESSTHREADLISTLAYOUT = 173;
  private static final int LAYOUT_FRAGMENTEDU = 174;
  private static final int LAYOUT_FRAGMENTFAVPARENT = 175;
  private static final int LAYOUT_FRAGMENTFRIENDSCIRCLELAYOUT = 176;
  private static final int LAYOUT_FRAGMENTGATHERLAYOUT = 177;
  private static final int LAYOUT_FRAGMENTGTLTAGSPAGER = 178;
  private static final int LAYOUT_FRAGMENTHISZAN = 179;
  private static final int LAYOUT_FRAGMENTHOTTOPIC = 180;
  private static final int LAYOUT_FRAGMENTLOVELOU = 181;
  private static final int LAYOUT_FRAGMENTMAINFIND = 182;
  private static final int LAYOUT_FRAGMENTMAINSQUARE = 183;
  private static final int LAYOUT_FRAGMENTMYHOMEPAGE = 184;
  private static final int LAYOUT_FRAGMENTNEWMESSAGE = 185;
  private static final int LAYOUT_FRAGMENTNEWMYCIRCLE = 186;
  private static final int LAYOUT_FRAGMENTOPTIMISEBUSINESS = 187;
  private static final int LAYOUT_FRAGMENTOPTIMISECIRCLE = 188;
  private static final int LAYOUT_FRAGMENTOPTIMISEEMPTY = 189;
  private static final int LAYOUT_FRAGMENTOPTIMISEEND = 190;
  private static final int LAYOUT_FRAGMENTOPTIMISEPIC = 191;
  private static final int LAYOUT_FRAGMENTOPTIMISEPOST = 192;
  private static final int LAYOUT_FRAGMENTOPTIMISEUSER = 193;
  private static final int LAYOUT_FRAGMENTOPTIMISEUSERPOP = 194;
  private static final int LAYOUT_FRAGMENTPOSTSELECT = 195;
  private static final int LAYOUT_FRAGMENTPOSTSELECTFOOT = 196;
  private static final int LAYOUT_FRAGMENTRECOMMENDHOME = 197;
  private static final int LAYOUT_FRAGMENTSECONDLOU = 198;
  private static final int LAYOUT_FRAGMENTSELECTTOPIC = 199;
  private static final int LAYOUT_FRAGMENTTAGLIST = 200;
  private static final int LAYOUT_FRAGMENTTIMENEWSLIST = 201;
  private static final int LAYOUT_FRAGMENTWEB = 202;
  private static final int LAYOUT_GATHERACTIONSLAYOUT = 203;
  private static final int LAYOUT_GATHERDETAILFIRSTTIPLAYOUT = 204;
  private static final int LAYOUT_GATHERDETAILSORTLAYOUT = 205;
  private static final int LAYOUT_GATHERDIALOG = 206;
  private static final int LAYOUT_GATHERDIALOGEMPTY = 207;
  private static final int LAYOUT_GATHERDIALOGITEM = 208;
  private static final int LAYOUT_GATHERDIALOGLISTITEM = 209;
  private static final int LAYOUT_GATHEREMPTYLAYOUT = 210;
  private static final int LAYOUT_GATHERERRLAYOUT = 211;
  private static final int LAYOUT_GATHERFRAGMENTLISTHEADERLAYOUT = 212;
  private static final int LAYOUT_GATHERGUIDLEMYPOST = 213;
  private static final int LAYOUT_GATHERHOMEITEMLAYOUT = 214;
  private static final int LAYOUT_GATHERITEMLAYOUT = 215;
  private static final int LAYOUT_GATHERLISTDIALOG = 216;
  private static final int LAYOUT_GATHERTHREADCHECKEDLAYOUT = 217;
  private static final int LAYOUT_HDALBUMITEM = 218;
  private static final int LAYOUT_HDPOSITEM = 219;
  private static final int LAYOUT_HISARRANGEMENTMODE = 220;
  private static final int LAYOUT_HISPERSONALINTRO = 221;
  private static final int LAYOUT_HISZANEMPTYITEM = 222;
  private static final int LAYOUT_HISZANIMGITEM = 223;
  private static final int LAYOUT_HISZANMONTHITEM = 224;
  private static final int LAYOUT_HISZANTEXTITEM = 225;
  private static final int LAYOUT_HISHOMENEWTOPLAYOUT = 226;
  private static final int LAYOUT_HISPOSTLAYOUT = 227;
  private static final int LAYOUT_HOMEFANSITEM = 228;
  private static final int LAYOUT_HOMEFANSLAYOUT = 229;
  private static final int LAYOUT_HOMEFOCUSTOPLAYOUT = 230;
  private static final int LAYOUT_HOMEFRAGMENT = 231;
  private static final int LAYOUT_HOMEGOODSITEM = 232;
  private static final int LAYOUT_HOMEGOODSLAYOUT = 233;
  private static final int LAYOUT_HOMEGOODSTYPE = 234;
  private static final int LAYOUT_HOMEINDUSTRYTHREELAYOUT = 235;
  private static final int LAYOUT_HOMELOOKINGRECORDLAYOUT = 236;
  private static final int LAYOUT_HOMEPARALLAXADV = 237;
  private static final int LAYOUT_HOMEPUBLISHTYPE0 = 238;
  private static final int LAYOUT_HOMEPUBLISHTYPE1 = 239;
  private static final int LAYOUT_HOMERECOMMENDFRIENDSITEM = 240;
  private static final int LAYOUT_HOMERECOMMENDFRIENDSLAYOUT = 241;
  private static final int LAYOUT_HOMESEARCHLAYOUT = 242;
  private static final int LAYOUT_HOMESINGLEIMGLAYOUT = 243;
  private static final int LAYOUT_HOMESLIDEMENU = 244;
  private static final int LAYOUT_HOMESLIDEMENUHEAD = 245;
  private static final int LAYOUT_HOMETHREADNEWSINGLEMODEL = 246;
  private static final int LAYOUT_HOMETHREADTOP = 247;
  private static final int LAYOUT_HOMETHREADTOPLAYOUT = 248;
  private static final int LAYOUT_HOMETOPADV = 249;
  private static final int LAYOUT_HONGBAODIALOG = 250;
  private static final int LAYOUT_HOTTOPICADVITEMLAYOUT = 251;
  private static final int LAYOUT_HOTTOPICITEMLAYOUT = 252;
  private static final int LAYOUT_IDLELAYOUT = 253;
  private static final int LAYOUT_INTERESTTHREADLISTTITLE = 254;
  private static final int LAYOUT_ITEMBASETLADVTHREAD = 255;
  private static final int LAYOUT_ITEMBASETLERROR = 256;
  private static final int LAYOUT_ITEMBASETLSINGLENORMAL = 257;
  private static final int LAYOUT_ITEMBASETLSTICKTHREAD = 258;
  private static final int LAYOUT_ITEMBBS = 259;
  private static final int LAYOUT_ITEMBBSLIST = 260;
  private static final int LAYOUT_ITEMBOTTOMSELECT = 261;
  private static final int LAYOUT_ITEMBUSINESSGTLANSWER = 262;
  private static final int LAYOUT_ITEMBUSINESSGTLBANNERIMG = 263;
  private static final int LAYOUT_ITEMBUSINESSGTLBRANCH = 264;
  private static final int LAYOUT_ITEMBUSINESSGTLCASEITEM = 265;
  private static final int LAYOUT_ITEMBUSINESSGTLCOMMENTITEM = 266;
  private static final int LAYOUT_ITEMBUSINESSGTLCOMMONTITLE = 267;
  private static final int LAYOUT_ITEMBUSINESSGTLCOMPETITION = 268;
  private static final int LAYOUT_ITEMBUSINESSGTLCOUPONITEM = 269;
  private static final int LAYOUT_ITEMBUSINESSGTLDESIGNERITEM = 270;
  private static final int LAYOUT_ITEMBUSINESSGTLEDUTHREAD = 271;
  private static final int LAYOUT_ITEMBUSINESSGTLEDUTITLE = 272;
  private static final int LAYOUT_ITEMBUSINESSGTLENV = 273;
  private static final int LAYOUT_ITEMBUSINESSGTLGOODSITEM = 274;
  private static final int LAYOUT_ITEMBUSINESSGTLHALLITEM = 275;
  private static final int LAYOUT_ITEMBUSINESSGTLHEAD = 276;
  private static final int LAYOUT_ITEMBUSINESSGTLIMG = 277;
  private static final int LAYOUT_ITEMBUSINESSGTLINTRO = 278;
  private static final int LAYOUT_ITEMBUSINESSGTLMENUITEM = 279;
  private static final int LAYOUT_ITEMBUSINESSGTLOVERVIEW = 280;
  private static final int LAYOUT_ITEMBUSINESSGTLPUTUP = 281;
  private static final int LAYOUT_ITEMBUSINESSGTLRVDRAGMORE = 282;
  private static final int LAYOUT_ITEMBUSINESSGTLRVMORE = 283;
  private static final int LAYOUT_ITEMBUSINESSGTLSCHOOLDATA = 284;
  private static final int LAYOUT_ITEMBUSINESSGTLSCHOOLDATAGROUP = 285;
  private static final int LAYOUT_ITEMBUSINESSGTLSCHOOLDATASOURCE = 286;
  private static final int LAYOUT_ITEMBUSINESSGTLTAB = 287;
  private static final int LAYOUT_ITEMBUSINESSGTLTAG = 288;
  private static final int LAYOUT_ITEMBUSINESSGTLTEACHER = 289;
  private static final int LAYOUT_ITEMBUSINESSGTLTHREAD = 290;
  private static final int LAYOUT_ITEMDIARYSELECTSTYLE = 291;
  private static final int LAYOUT_ITEMGTLTAG = 292;
  private static final int LAYOUT_ITEMGTLTAGSMALL = 293;
  private static final int LAYOUT_ITEMGTLTAGS = 294;
  private static final int LAYOUT_ITEMHOMEFOCUSTOPCIRCLE = 295;
  private static final int LAYOUT_ITEMLOVERECOMMENDUSER = 296;
  private static final int LAYOUT_ITEMMAINPOSTSELECT = 297;
  private static final int LAYOUT_ITEMPOSTLASTSENDRECORD = 298;
  private static final int LAYOUT_ITEMPOSTNEW = 299;
  private static final int LAYOUT_ITEMPOSTSELECT = 300;
  private static final int LAYOUT_ITEMPOSTSELECTMOREBBS = 301;
  private static final int LAYOUT_ITEMPOSTSELECTTEXT = 302;
  private static final int LAYOUT_ITEMPOSTSELECTTEXTNEW = 303;
  private static final int LAYOUT_ITEMPOSTSELECTTOPTIP = 304;
  private static final int LAYOUT_ITEMPOSTSELECTEDDES = 305;
  private static final int LAYOUT_ITEMPOSTTOPIC = 306;
  private static final int LAYOUT_ITEMPOSTTOPIC1 = 307;
  private static final int LAYOUT_ITEMSEARCHCOMPANY = 308;
  private static final int LAYOUT_ITEMSEARCHCOMPANYNODATA = 309;
  private static final int LAYOUT_ITEMSPLASH = 310;
  private static final int LAYOUT_ITEMSQUARE = 311;
  private static final int LAYOUT_ITEMSQUAREINPUT = 312;
  private static final int LAYOUT_ITEMTHREADLISTPAGE = 313;
  private static final int LAYOUT_ITEMTOPICTAG1 = 314;
  private static final int LAYOUT_ITEMTYPECHB = 315;
  private static final int LAYOUT_ITEMVIPCLOSEACCOUNTREASON = 316;
  private static final int LAYOUT_ITEMVIPSERVICE = 317;
  private static final int LAYOUT_LAYOUTDIARYCOVERTITLE = 318;
  private static final int LAYOUT_LAYOUTDIARYDECORATIONINFO = 319;
  private static final int LAYOUT_LAYOUTDIARYWEDDINGINFO = 320;
  private static final int LAYOUT_LAYOUTHOTTOPICTAB = 321;
  private static final int LAYOUT_LAYOUTMAINPOSTSELECT = 322;
  private static final int LAYOUT_LAYOUTMUTILPICKERVIEW = 323;
  private static final int LAYOUT_LAYOUTMUTILPICKERVIEW2 = 324;
  private static final int LAYOUT_LAYOUTMUTILPICKERVIEW3 = 325;
  private static final int LAYOUT_LAYOUTTYPEAGR = 326;
  private static final int LAYOUT_LAYOUTTYPECAL = 327;
  private static final int LAYOUT_LAYOUTTYPECHB = 328;
  private static final int LAYOUT_LAYOUTTYPEIMA = 329;
  private static final int LAYOUT_LAYOUTTYPEIMAURL = 330;
  private static final int LAYOUT_LAYOUTTYPEINT = 331;
  private static final int LAYOUT_LAYOUTTYPELAB = 332;
  private static final int LAYOUT_LAYOUTTYPELIN = 333;
  private static final int LAYOUT_LAYOUTTYPERAD = 334;
  private static final int LAYOUT_LAYOUTTYPESEL = 335;
  private static final int LAYOUT_LAYOUTTYPESTR = 336;
  private static final int LAYOUT_LAYOUTTYPETXA = 337;
  private static final int LAYOUT_LOCATEORNOTLAYOUT = 338;
  private static final int LAYOUT_LOGINLAYOUT = 339;
  private static final int LAYOUT_LOGINPHONE = 340;
  private static final int LAYOUT_LOGINPSW = 341;
  private static final int LAYOUT_LOUCIRCLEANNOUNCEMENTLAYOUT = 342;
  private static final int LAYOUT_LOUCIRCLEPOSTADDLINK = 343;
  private static final int LAYOUT_LOVEANDVISITORFRAGMENT = 344;
  private static final int LAYOUT_LOVEDIALOG = 345;
  private static final int LAYOUT_LOVEFILTERINPUTITEM = 346;
  private static final int LAYOUT_LOVEFILTERLAYOUT = 347;
  private static final int LAYOUT_LOVELAYOUT = 348;
  private static final int LAYOUT_LOVELUCKNUMTOP1LAYOUT = 349;
  private static final int LAYOUT_LOVELUCKNUMUSERITEM = 350;
  private static final int LAYOUT_LOVENOAVATARDIALOG = 351;
  private static final int LAYOUT_LOVEVISITERRITEM = 352;
  private static final int LAYOUT_LOVEVISITITEM = 353;
  private static final int LAYOUT_MAPFIVEITEM = 354;
  private static final int LAYOUT_MAPFIVELAYOUT = 355;
  private static final int LAYOUT_MAPFORUMRECITEM = 356;
  private static final int LAYOUT_MAPFOURITEM = 357;
  private static final int LAYOUT_MAPFOURLAYOUT = 358;
  private static final int LAYOUT_MAPLAYOUT = 359;
  private static final int LAYOUT_MAPMYFORUMITEM = 360;
  private static final int LAYOUT_MAPMYFORUMLAYOUT = 361;
  private static final int LAYOUT_MAPTHREEITEM = 362;
  private static final int LAYOUT_MAPTHREELAYOUT = 363;
  private static final int LAYOUT_MARKLAYOUT = 364;
  private static final int LAYOUT_MEDALGROWPITEM = 365;
  private static final int LAYOUT_MEDALLISTITEMVIEWLAYOUT = 366;
  private static final int LAYOUT_MEDALLISTITEMVIEWLAYOUTK = 367;
  private static final int LAYOUT_MEDALSHARELAYOUT = 368;
  private static final int LAYOUT_MENUFRAGMENT = 369;
  private static final int LAYOUT_MOREACCOUNTLAYOUT = 370;
  private static final int LAYOUT_MORENEWSLAYOUT = 371;
  private static final int LAYOUT_MSGITEMCHATGROUPK = 372;
  private static final int LAYOUT_MSGITEMCHATK = 373;
  private static final int LAYOUT_MSGITEMNOTICE2K = 374;
  private static final int LAYOUT_MSGITEMNOTICEK = 375;
  private static final int LAYOUT_MSGNOTICEENDLAYOUT = 376;
  private static final int LAYOUT_MYCIRCLEEMPTY = 377;
  private static final int LAYOUT_MYCIRCLEFOOTER = 378;
  private static final int LAYOUT_MYCIRCLEITEMNEW = 379;
  private static final int LAYOUT_MYCIRCLERECENTLYVISITED = 380;
  private static final int LAYOUT_MYDIAMONDLAYOUT = 381;
  private static final int LAYOUT_MYFORBIDLAYOUT = 382;
  private static final int LAYOUT_MYLISTITEM = 383;
  private static final int LAYOUT_MYDIAMONDITEM = 384;
  private static final int LAYOUT_MYFAVITEM = 385;
  private static final int LAYOUT_MYFRAGITEM = 386;
  private static final int LAYOUT_MYHOMEATTENTIONDIALOG = 387;
  private static final int LAYOUT_MYHOMELAYOUT = 388;
  private static final int LAYOUT_NEWATTENLAYOUT = 389;
  private static final int LAYOUT_NEWFANSITEM = 390;
  private static final int LAYOUT_NEWFANSLAYOUT = 391;
  private static final int LAYOUT_NEWGUIDELAYOUT = 392;
  private static final int LAYOUT_NEWPOSTCOLORITEM = 393;
  private static final int LAYOUT_NEWPOSTDELETEDIALOG = 394;
  private static final int LAYOUT_NEWPOSTEDITTXT = 395;
  private static final int LAYOUT_NORMALINPUTBARLAYOUT = 396;
  private static final int LAYOUT_NOTICELAYOUTLIKEREPLY = 397;
  private static final int LAYOUT_NOTICELAYOUTNOTICE = 398;
  private static final int LAYOUT_OPENLOVEINFODIALOGLAYOUT = 399;
  private static final int LAYOUT_PERMISSIONEXPLAINLAYOUT = 400;
  private static final int LAYOUT_PHONELOGINLAYOUT = 401;
  private static final int LAYOUT_POPTAGLISTTIMEFILTER = 402;
  private static final int LAYOUT_POSTSECRETDIALOG = 403;
  private static final int LAYOUT_POSTSELECTDIALOGLAYOUT = 404;
  private static final int LAYOUT_POSTSENDDIALOGLAYOUT = 405;
  private static final int LAYOUT_POSTTOSHAREDIALOG = 406;
  private static final int LAYOUT_POSTTOSHAREITEM = 407;
  private static final int LAYOUT_POSTTOITEM = 408;
  private static final int LAYOUT_PRECHANGEUSERNAMELAYOUT = 409;
  private static final int LAYOUT_PRIVACYREMINDERLAYOUT = 410;
  private static final int LAYOUT_PUSHDIALOG1 = 411;
  private static final int LAYOUT_PUSHDIALOG2 = 412;
  private static final int LAYOUT_PWDAUTHLAYOUT = 413;
  private static final int LAYOUT_RANKINGLISTITEM = 414;
  private static final int LAYOUT_REALVERIFYDIALOGLAYOUT = 415;
  private static final int LAYOUT_RECOMUSERLAYOUT = 416;
  private static final int LAYOUT_RECOMMENDUSERLAYOUT = 417;
  private static final int LAYOUT_RECOMTIPEXITLAYOUT = 418;
  private static final int LAYOUT_RECORDITEM = 419;
  private static final int LAYOUT_RECORDTAGITEM = 420;
  private static final int LAYOUT_RECORDTOPLAYOUT = 421;
  private static final int LAYOUT_REDPACKETINCOMELAYOUT = 422;
  private static final int LAYOUT_REDPACKETSCHECKLAYOUT = 423;
  private static final int LAYOUT_REGLAYOUT = 424;
  private static final int LAYOUT_REPORTADDITEM = 425;
  private static final int LAYOUT_REPORTREASONITEM = 426;
  private static final int LAYOUT_SEARCHASSOCIATEITEM = 427;
  private static final int LAYOUT_SEARCHBUSINESSITEM = 428;
  private static final int LAYOUT_SEARCHCIRCLEITEMNEW = 429;
  private static final int LAYOUT_SEARCHEMPTYITEM = 430;
  private static final int LAYOUT_SEARCHFILTERITEMNEW = 431;
  private static final int LAYOUT_SEARCHITEM = 432;
  private static final int LAYOUT_SEARCHKEYITEMVIEW = 433;
  private static final int LAYOUT_SEARCHPICITEM = 434;
  private static final int LAYOUT_SEARCHPOSTITEMBOARD = 435;
  private static final int LAYOUT_SEARCHPOSTITEMBUSINESS = 436;
  private static final int LAYOUT_SEARCHPOSTITEMBUSINESSMULT = 437;
  private static final int LAYOUT_SEARCHPOSTITEMPOST = 438;
  private static final int LAYOUT_SEARCHPOSTSORTALLITEM = 439;
  private static final int LAYOUT_SEARCHPOSTSORTITEM = 440;
  private static final int LAYOUT_SEARCHTAGITEM = 441;
  private static final int LAYOUT_SEARCHUSERITEMNEW = 442;
  private static final int LAYOUT_SECONDLOUCIRCLETOPICITEM = 443;
  private static final int LAYOUT_SECONDLOUCIRCLETOPICLAYOUT = 444;
  private static final int LAYOUT_SECONDSELLERCATEGORY = 445;
  private static final int LAYOUT_SECONDSELLERITEM = 446;
  private static final int LAYOUT_SECONDSELLERLAYOUT = 447;
  private static final int LAYOUT_SECONDLOUFILTERLAYOUT = 448;
  private static final int LAYOUT_SECONDLOUFLITERITEM = 449;
  private static final int LAYOUT_SECONDLOUFLITERITEMOLD = 450;
  private static final int LAYOUT_SECONDLOUPICLAYOUT = 451;
  private static final int LAYOUT_SECONDLOUPOPUP = 452;
  private static final int LAYOUT_SEEDINGADDITEM = 453;
  private static final int LAYOUT_SEEDINGITEMLAYOUT = 454;
  private static final int LAYOUT_SELECTDIALOGITEM = 455;
  private static final int LAYOUT_SELECTDIALOGLAYOUT = 456;
  private static final int LAYOUT_SETCOMMONLAYOUT = 457;
  private static final int LAYOUT_SETNOTICELAYOUT = 458;
  private static final int LAYOUT_SETPRIVATELAYOUT = 459;
  private static final int LAYOUT_SETTINGLAYOUT = 460;
  private static final int LAYOUT_SHARECODEBUSINESSLAYOUT = 461;
  private static final int LAYOUT_SHAREIMG = 462;
  private static final int LAYOUT_SHARENEWIMG = 463;
  private static final int LAYOUT_SHAREPOSTERLAYOUT = 464;
  private static final int LAYOUT_SIMPLEDIALOGLAYOUT = 465;
  private static final int LAYOUT_SIMPLEFUNCTIONITEMLAYOUT = 466;
  private static final int LAYOUT_SQUAREITEMAUTHOR = 467;
  private static final int LAYOUT_SQUARETOPICITEM = 468;
  private static final int LAYOUT_SQUARETOPICLAYOUT = 469;
  private static final int LAYOUT_SUPERLOVELAYOUT = 470;
  private static final int LAYOUT_SYSTEMDIALOGFRAGMENTLAYOUT = 471;
  private static final int LAYOUT_TAGEXPERIENCEITEM = 472;
  private static final int LAYOUT_TAGITEMLAYOUT = 473;
  private static final int LAYOUT_TAGLISTFILTERITEM = 474;
  private static final int LAYOUT_TAGLISTHEAD = 475;
  private static final int LAYOUT_TAGLISTRECOMMENDITEM = 476;
  private static final int LAYOUT_TAGRECOMMENDITEMLAYOUT = 477;
  private static final int LAYOUT_TAGRECOMMENDNORMAL = 478;
  private static final int LAYOUT_TAGTYPE0 = 479;
  private static final int LAYOUT_TAGTYPE1 = 480;
  private static final int LAYOUT_TAGTYPE2 = 481;
  private static final int LAYOUT_TAGTYPEBUSINESS = 482;
  private static final int LAYOUT_TEENAGEHOMEFRAGMENT = 483;
  private static final int LAYOUT_TEENAGELAYOUT = 484;
  private static final int LAYOUT_THREADCLOSEACTIONLAYOUT = 485;
  private static final int LAYOUT_THREADDETAILGOODSLAYOUT = 486;
  private static final int LAYOUT_THREADDETAILNEWFOOTER = 487;
  private static final int LAYOUT_TIMENEWSITEM = 488;
  private static final int LAYOUT_TITLECONTENTDIALOG = 489;
  private static final int LAYOUT_TWOSELECTLAYOUT = 490;
  private static final int LAYOUT_TYPIMAITEM = 491;
  private static final int LAYOUT_UNIAPPLOAD = 492;
  private static final int LAYOUT_USERACCOUNTLAYOUT = 493;
  private static final int LAYOUT_USERBLACKLISTLAYOUT = 494;
  private static final int LAYOUT_USERBLOCKLISTITEM = 495;
  private static final int LAYOUT_USERMEDALBOTTOMITEM = 496;
  private static final int LAYOUT_USERMEDALDESITEM = 497;
  private static final int LAYOUT_USERMEDALHISTORYIMGITEM = 498;
  private static final int LAYOUT_USERMEDALHISTORYITEM = 499;
  private static final int LAYOUT_USERMEDALITEM = 500;
  private static final int LAYOUT_USERMEDALLAYOUT = 501;
  private static final int LAYOUT_USERMEDALTOASTLAYOUT = 502;
  private static final int LAYOUT_USERMEDALTOPITEM = 503;
  private static final int LAYOUT_USERMEDALTYPEITEM = 504;
  private static final int LAYOUT_USERMEDALWEARITEM = 505;
  private static final int LAYOUT_USERMEDALWEARLAYOUT = 506;
  private static final int LAYOUT_USERMEDALWEARUSERITEM = 507;
  private static final int LAYOUT_VERSIONUPDATEDIALOG = 508;
  private static final int LAYOUT_VIDEOPLACEHOLDER = 509;
  private static final int LAYOUT_VIDEOPLACEHOLDER2 = 510;
  private static final int LAYOUT_VIDEOPLAYERLAYOUT = 511;
  private static final int LAYOUT_VIPDIALOG = 512;
  private static final int LAYOUT_WXBINDFAILITEM = 513;
  private static final int LAYOUT_WXBINDDIALOGLAYOUT = 514;
  private static final int LAYOUT_ZUANENDLAYOUT = 515;
  private static final int LAYOUT_HOMEFAVRECOMMENDFRIENDSLAYOUT = 516;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(516);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.about_layout, LAYOUT_ABOUTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.activity_alltimenews_layout, LAYOUT_ACTIVITYALLTIMENEWSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.activity_business_comment, LAYOUT_ACTIVITYBUSINESSCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.activity_circle_search, LAYOUT_ACTIVITYCIRCLESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.activity_clip_board_setting, LAYOUT_ACTIVITYCLIPBOARDSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.activity_cqpost_select, LAYOUT_ACTIVITYCQPOSTSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.activity_cqselect_circle, LAYOUT_ACTIVITYCQSELECTCIRCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.activity_create_gather, LAYOUT_ACTIVITYCREATEGATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.activity_diary_before, LAYOUT_ACTIVITYDIARYBEFORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.activity_editview, LAYOUT_ACTIVITYEDITVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.activity_elder_mode_set, LAYOUT_ACTIVITYELDERMODESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.activity_gather, LAYOUT_ACTIVITYGATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.activity_gather_add_remove, LAYOUT_ACTIVITYGATHERADDREMOVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.activity_get_other_shop_good_info, LAYOUT_ACTIVITYGETOTHERSHOPGOODINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.activity_lou_helper, LAYOUT_ACTIVITYLOUHELPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.activity_love_and_visit, LAYOUT_ACTIVITYLOVEANDVISIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.activity_love_register_guide, LAYOUT_ACTIVITYLOVEREGISTERGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.activity_medal_detail, LAYOUT_ACTIVITYMEDALDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.activity_modelpost, LAYOUT_ACTIVITYMODELPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.activity_msg_notice, LAYOUT_ACTIVITYMSGNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.activity_msg_set, LAYOUT_ACTIVITYMSGSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.activity_my_atten, LAYOUT_ACTIVITYMYATTEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.activity_my_reply, LAYOUT_ACTIVITYMYREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.activity_new_pic_edit, LAYOUT_ACTIVITYNEWPICEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.activity_new_pic_pick, LAYOUT_ACTIVITYNEWPICPICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.activity_new_post, LAYOUT_ACTIVITYNEWPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.activity_new_report, LAYOUT_ACTIVITYNEWREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.activity_new_video_pick, LAYOUT_ACTIVITYNEWVIDEOPICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.activity_post_img_detail, LAYOUT_ACTIVITYPOSTIMGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.activity_post_secret, LAYOUT_ACTIVITYPOSTSECRET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.activity_post_select, LAYOUT_ACTIVITYPOSTSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.activity_post_to, LAYOUT_ACTIVITYPOSTTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.activity_ranking_list, LAYOUT_ACTIVITYRANKINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.activity_search_company, LAYOUT_ACTIVITYSEARCHCOMPANY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.activity_select_designer, LAYOUT_ACTIVITYSELECTDESIGNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.activity_select_pic_next, LAYOUT_ACTIVITYSELECTPICNEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.activity_setting_text_size, LAYOUT_ACTIVITYSETTINGTEXTSIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.activity_share_chat, LAYOUT_ACTIVITYSHARECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.activity_simple_functioin, LAYOUT_ACTIVITYSIMPLEFUNCTIOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.activity_simple_thread_detail, LAYOUT_ACTIVITYSIMPLETHREADDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.activity_tag_list, LAYOUT_ACTIVITYTAGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.activity_teenage_mode_set, LAYOUT_ACTIVITYTEENAGEMODESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.activity_teenage_reset_pwd, LAYOUT_ACTIVITYTEENAGERESETPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.activity_teenage_set_pwd, LAYOUT_ACTIVITYTEENAGESETPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.activity_topic_post, LAYOUT_ACTIVITYTOPICPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.activity_uni_app_share, LAYOUT_ACTIVITYUNIAPPSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.activity_video_compress, LAYOUT_ACTIVITYVIDEOCOMPRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.activity_vip_close_account_info, LAYOUT_ACTIVITYVIPCLOSEACCOUNTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.activity_vip_mime, LAYOUT_ACTIVITYVIPMIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.activity_vip_setting, LAYOUT_ACTIVITYVIPSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.activity_wx_bind_fail, LAYOUT_ACTIVITYWXBINDFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.add_account_layout, LAYOUT_ADDACCOUNTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.all_pub_layout, LAYOUT_ALLPUBLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.atten_layout_attention, LAYOUT_ATTENLAYOUTATTENTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.atten_layout_empty, LAYOUT_ATTENLAYOUTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.atten_layout_recommend, LAYOUT_ATTENLAYOUTRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.atten_layout_txt, LAYOUT_ATTENLAYOUTTXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.atten_ok_dialog, LAYOUT_ATTENOKDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.atten_top_layout, LAYOUT_ATTENTOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.avatar_details_layout, LAYOUT_AVATARDETAILSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.base_function_notice_layout, LAYOUT_BASEFUNCTIONNOTICELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.base_threadlist_item_loading, LAYOUT_BASETHREADLISTITEMLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.base_threadlist_layout, LAYOUT_BASETHREADLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.base_threadlist_loading, LAYOUT_BASETHREADLISTLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.base_threadlist_no_more_layout, LAYOUT_BASETHREADLISTNOMORELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.base_threadlist_top_layout, LAYOUT_BASETHREADLISTTOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.black_layout, LAYOUT_BLACKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.business_book_dialog, LAYOUT_BUSINESSBOOKDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.business_comment_dialog, LAYOUT_BUSINESSCOMMENTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.business_location_dialog, LAYOUT_BUSINESSLOCATIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.bussiness_threadlist_layout, LAYOUT_BUSSINESSTHREADLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.cancel_attention, LAYOUT_CANCELATTENTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.change_pwd_layout, LAYOUT_CHANGEPWDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.chat_bottom_item, LAYOUT_CHATBOTTOMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.chat_layout_auto_reply_item, LAYOUT_CHATLAYOUTAUTOREPLYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.chat_layout_auto_reply_item_item, LAYOUT_CHATLAYOUTAUTOREPLYITEMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.chat_layout_business_coupon, LAYOUT_CHATLAYOUTBUSINESSCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.chat_layout_business_designer, LAYOUT_CHATLAYOUTBUSINESSDESIGNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.chat_layout_business_fast_send, LAYOUT_CHATLAYOUTBUSINESSFASTSEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.chat_layout_business_menu, LAYOUT_CHATLAYOUTBUSINESSMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.chat_layout_business_normal, LAYOUT_CHATLAYOUTBUSINESSNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.chat_layout_business_shop, LAYOUT_CHATLAYOUTBUSINESSSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.chat_layout_empty, LAYOUT_CHATLAYOUTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.chat_layout_footer, LAYOUT_CHATLAYOUTFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.chat_layout_receive_auto_reply, LAYOUT_CHATLAYOUTRECEIVEAUTOREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.chat_layout_receive_business_coupon, LAYOUT_CHATLAYOUTRECEIVEBUSINESSCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.chat_layout_receive_business_designer, LAYOUT_CHATLAYOUTRECEIVEBUSINESSDESIGNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.chat_layout_receive_business_menu, LAYOUT_CHATLAYOUTRECEIVEBUSINESSMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.chat_layout_receive_business_normal, LAYOUT_CHATLAYOUTRECEIVEBUSINESSNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.chat_layout_receive_business_shop, LAYOUT_CHATLAYOUTRECEIVEBUSINESSSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.chat_layout_receive_gif, LAYOUT_CHATLAYOUTRECEIVEGIF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.chat_layout_receive_pic, LAYOUT_CHATLAYOUTRECEIVEPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.chat_layout_receive_share, LAYOUT_CHATLAYOUTRECEIVESHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.chat_layout_receive_shop, LAYOUT_CHATLAYOUTRECEIVESHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.chat_layout_receive_source, LAYOUT_CHATLAYOUTRECEIVESOURCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.chat_layout_receive_txt, LAYOUT_CHATLAYOUTRECEIVETXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.chat_layout_send_auto_reply, LAYOUT_CHATLAYOUTSENDAUTOREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.chat_layout_send_business_coupon, LAYOUT_CHATLAYOUTSENDBUSINESSCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.chat_layout_send_business_designer, LAYOUT_CHATLAYOUTSENDBUSINESSDESIGNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.chat_layout_send_business_menu, LAYOUT_CHATLAYOUTSENDBUSINESSMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.chat_layout_send_business_normal, LAYOUT_CHATLAYOUTSENDBUSINESSNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.chat_layout_send_business_shop, LAYOUT_CHATLAYOUTSENDBUSINESSSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.chat_layout_send_gif, LAYOUT_CHATLAYOUTSENDGIF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.chat_layout_send_pic, LAYOUT_CHATLAYOUTSENDPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.chat_layout_send_share, LAYOUT_CHATLAYOUTSENDSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.chat_layout_send_shop, LAYOUT_CHATLAYOUTSENDSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.chat_layout_send_txt, LAYOUT_CHATLAYOUTSENDTXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.chat_layout_share_item, LAYOUT_CHATLAYOUTSHAREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.chat_layout_shop_item, LAYOUT_CHATLAYOUTSHOPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.chat_layout_tip, LAYOUT_CHATLAYOUTTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.chat_layout_tip_item, LAYOUT_CHATLAYOUTTIPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.chat_list_layout_empty, LAYOUT_CHATLISTLAYOUTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.chat_popup_window, LAYOUT_CHATPOPUPWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.chat_popup_window_item, LAYOUT_CHATPOPUPWINDOWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.chat_revert, LAYOUT_CHATREVERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.chat_title_bar, LAYOUT_CHATTITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.choose_sex_layout, LAYOUT_CHOOSESEXLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.circle_search_empty, LAYOUT_CIRCLESEARCHEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.circle_search_empty_new, LAYOUT_CIRCLESEARCHEMPTYNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.circle_search_item, LAYOUT_CIRCLESEARCHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.code_login_layout, LAYOUT_CODELOGINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.command_dialog_layout, LAYOUT_COMMANDDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.conceal_layout, LAYOUT_CONCEALLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.contact_top_layout, LAYOUT_CONTACTTOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.cq_item_post_topic, LAYOUT_CQITEMPOSTTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.cq_item_post_topic_business, LAYOUT_CQITEMPOSTTOPICBUSINESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.cq_post_select_tag_dialog, LAYOUT_CQPOSTSELECTTAGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.cq_post_tag_dialog_item, LAYOUT_CQPOSTTAGDIALOGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.create_gather_item, LAYOUT_CREATEGATHERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.decoration_dialog_layout, LAYOUT_DECORATIONDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.del_atten_layout, LAYOUT_DELATTENLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.del_love_account_dialog, LAYOUT_DELLOVEACCOUNTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.del_thread_layout, LAYOUT_DELTHREADLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.designer_item, LAYOUT_DESIGNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.dialog_bottom_options, LAYOUT_DIALOGBOTTOMOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.dialog_business_single_tip_layout, LAYOUT_DIALOGBUSINESSSINGLETIPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.dialog_business_tip_layout, LAYOUT_DIALOGBUSINESSTIPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.dialog_diary_select_style, LAYOUT_DIALOGDIARYSELECTSTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.dialog_one_btn, LAYOUT_DIALOGONEBTN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.dialog_video_content_declaration, LAYOUT_DIALOGVIDEOCONTENTDECLARATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.diamond_hearer_layout, LAYOUT_DIAMONDHEARERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.diamond_list_layout, LAYOUT_DIAMONDLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.diamond_thread_item, LAYOUT_DIAMONDTHREADITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.directional_dialog, LAYOUT_DIRECTIONALDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.edit_loveinfo_dialog_layout, LAYOUT_EDITLOVEINFODIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.edit_userinfo_layout, LAYOUT_EDITUSERINFOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.edu_answer_item, LAYOUT_EDUANSWERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.edu_branch_item, LAYOUT_EDUBRANCHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.edu_cell_item, LAYOUT_EDUCELLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.edu_competition_item, LAYOUT_EDUCOMPETITIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.edu_counterpart, LAYOUT_EDUCOUNTERPART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.edu_counterpart_item, LAYOUT_EDUCOUNTERPARTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.edu_overview_item, LAYOUT_EDUOVERVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.edu_previous_item, LAYOUT_EDUPREVIOUSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.edu_warning_dialog, LAYOUT_EDUWARNINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.edu_warning_item, LAYOUT_EDUWARNINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.exit_layout, LAYOUT_EXITLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.expression_popup_window, LAYOUT_EXPRESSIONPOPUPWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.face, LAYOUT_FACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.face_layout_new, LAYOUT_FACELAYOUTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.face_layout_page_item, LAYOUT_FACELAYOUTPAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.fans_top_item, LAYOUT_FANSTOPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.fav_layout, LAYOUT_FAVLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.fav_post_layout, LAYOUT_FAVPOSTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.fav_search_layout, LAYOUT_FAVSEARCHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.feedback_item, LAYOUT_FEEDBACKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.findsearch_layout, LAYOUT_FINDSEARCHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.footer_blank, LAYOUT_FOOTERBLANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.fragment_bussiness_threadlist_layout, LAYOUT_FRAGMENTBUSSINESSTHREADLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.fragment_edu, LAYOUT_FRAGMENTEDU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.fragment_fav_parent, LAYOUT_FRAGMENTFAVPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.fragment_friends_circle_layout, LAYOUT_FRAGMENTFRIENDSCIRCLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.fragment_gather_layout, LAYOUT_FRAGMENTGATHERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.fragment_gtl_tags_pager, LAYOUT_FRAGMENTGTLTAGSPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.fragment_his_zan, LAYOUT_FRAGMENTHISZAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.fragment_hot_topic, LAYOUT_FRAGMENTHOTTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.fragment_love_lou, LAYOUT_FRAGMENTLOVELOU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.fragment_main_find, LAYOUT_FRAGMENTMAINFIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.fragment_main_square, LAYOUT_FRAGMENTMAINSQUARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.fragment_my_home_page, LAYOUT_FRAGMENTMYHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.fragment_new_message, LAYOUT_FRAGMENTNEWMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.fragment_new_my_circle, LAYOUT_FRAGMENTNEWMYCIRCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.fragment_optimise_business, LAYOUT_FRAGMENTOPTIMISEBUSINESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.fragment_optimise_circle, LAYOUT_FRAGMENTOPTIMISECIRCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.fragment_optimise_empty, LAYOUT_FRAGMENTOPTIMISEEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.fragment_optimise_end, LAYOUT_FRAGMENTOPTIMISEEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.fragment_optimise_pic, LAYOUT_FRAGMENTOPTIMISEPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.fragment_optimise_post, LAYOUT_FRAGMENTOPTIMISEPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.fragment_optimise_user, LAYOUT_FRAGMENTOPTIMISEUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.fragment_optimise_user_pop, LAYOUT_FRAGMENTOPTIMISEUSERPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.fragment_post_select, LAYOUT_FRAGMENTPOSTSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.fragment_post_select_foot, LAYOUT_FRAGMENTPOSTSELECTFOOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.fragment_recommend_home, LAYOUT_FRAGMENTRECOMMENDHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.fragment_second_lou, LAYOUT_FRAGMENTSECONDLOU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.fragment_select_topic, LAYOUT_FRAGMENTSELECTTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.fragment_tag_list, LAYOUT_FRAGMENTTAGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.fragment_time_news_list, LAYOUT_FRAGMENTTIMENEWSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.fragment_web, LAYOUT_FRAGMENTWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.gather_actions_layout, LAYOUT_GATHERACTIONSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.gather_detail_first_tip_layout, LAYOUT_GATHERDETAILFIRSTTIPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.gather_detail_sort_layout, LAYOUT_GATHERDETAILSORTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.gather_dialog, LAYOUT_GATHERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.gather_dialog_empty, LAYOUT_GATHERDIALOGEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.gather_dialog_item, LAYOUT_GATHERDIALOGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.gather_dialog_list_item, LAYOUT_GATHERDIALOGLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.gather_empty_layout, LAYOUT_GATHEREMPTYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.gather_err_layout, LAYOUT_GATHERERRLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.gather_fragment_list_header_layout, LAYOUT_GATHERFRAGMENTLISTHEADERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.gather_guidle_mypost, LAYOUT_GATHERGUIDLEMYPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.gather_home_item_layout, LAYOUT_GATHERHOMEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.gather_item_layout, LAYOUT_GATHERITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.gather_list_dialog, LAYOUT_GATHERLISTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.gather_thread_checked_layout, LAYOUT_GATHERTHREADCHECKEDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.hd_album_item, LAYOUT_HDALBUMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.hd_pos_item, LAYOUT_HDPOSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.his_arrangement_mode, LAYOUT_HISARRANGEMENTMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.his_personal_intro, LAYOUT_HISPERSONALINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.his_zan_empty_item, LAYOUT_HISZANEMPTYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.his_zan_img_item, LAYOUT_HISZANIMGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.his_zan_month_item, LAYOUT_HISZANMONTHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.his_zan_text_item, LAYOUT_HISZANTEXTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.hishome_newtop_layout, LAYOUT_HISHOMENEWTOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.hispost_layout, LAYOUT_HISPOSTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.home_fans_item, LAYOUT_HOMEFANSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.home_fans_layout, LAYOUT_HOMEFANSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.home_focus_top_layout, LAYOUT_HOMEFOCUSTOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.home_fragment, LAYOUT_HOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.home_goods_item, LAYOUT_HOMEGOODSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.home_goods_layout, LAYOUT_HOMEGOODSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.home_goods_type, LAYOUT_HOMEGOODSTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.home_industry_three_layout, LAYOUT_HOMEINDUSTRYTHREELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.home_looking_record_layout, LAYOUT_HOMELOOKINGRECORDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.home_parallax_adv, LAYOUT_HOMEPARALLAXADV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.home_publish_type0, LAYOUT_HOMEPUBLISHTYPE0);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.home_publish_type1, LAYOUT_HOMEPUBLISHTYPE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.home_recommend_friends_item, LAYOUT_HOMERECOMMENDFRIENDSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.home_recommend_friends_layout, LAYOUT_HOMERECOMMENDFRIENDSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.home_search_layout, LAYOUT_HOMESEARCHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.home_single_img_layout, LAYOUT_HOMESINGLEIMGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.home_slide_menu, LAYOUT_HOMESLIDEMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.home_slide_menu_head, LAYOUT_HOMESLIDEMENUHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.home_thread_new_single_model, LAYOUT_HOMETHREADNEWSINGLEMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.home_thread_top, LAYOUT_HOMETHREADTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.home_thread_top_layout, LAYOUT_HOMETHREADTOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.home_top_adv, LAYOUT_HOMETOPADV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.hongbao_dialog, LAYOUT_HONGBAODIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.hot_topic_adv_item_layout, LAYOUT_HOTTOPICADVITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.hot_topic_item_layout, LAYOUT_HOTTOPICITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.idle_layout, LAYOUT_IDLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.interest_threadlist_title, LAYOUT_INTERESTTHREADLISTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.item_base_tl_adv_thread, LAYOUT_ITEMBASETLADVTHREAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.item_base_tl_error, LAYOUT_ITEMBASETLERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.item_base_tl_single_normal, LAYOUT_ITEMBASETLSINGLENORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.item_base_tl_stick_thread, LAYOUT_ITEMBASETLSTICKTHREAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.item_bbs, LAYOUT_ITEMBBS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.item_bbs_list, LAYOUT_ITEMBBSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.item_bottom_select, LAYOUT_ITEMBOTTOMSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.item_business_gtl_answer, LAYOUT_ITEMBUSINESSGTLANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.item_business_gtl_banner_img, LAYOUT_ITEMBUSINESSGTLBANNERIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.item_business_gtl_branch, LAYOUT_ITEMBUSINESSGTLBRANCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.item_business_gtl_case_item, LAYOUT_ITEMBUSINESSGTLCASEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.item_business_gtl_comment_item, LAYOUT_ITEMBUSINESSGTLCOMMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.item_business_gtl_common_title, LAYOUT_ITEMBUSINESSGTLCOMMONTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.item_business_gtl_competition, LAYOUT_ITEMBUSINESSGTLCOMPETITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.item_business_gtl_coupon_item, LAYOUT_ITEMBUSINESSGTLCOUPONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.item_business_gtl_designer_item, LAYOUT_ITEMBUSINESSGTLDESIGNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.item_business_gtl_edu_thread, LAYOUT_ITEMBUSINESSGTLEDUTHREAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.item_business_gtl_edu_title, LAYOUT_ITEMBUSINESSGTLEDUTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.item_business_gtl_env, LAYOUT_ITEMBUSINESSGTLENV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.item_business_gtl_goods_item, LAYOUT_ITEMBUSINESSGTLGOODSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.item_business_gtl_hall_item, LAYOUT_ITEMBUSINESSGTLHALLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.item_business_gtl_head, LAYOUT_ITEMBUSINESSGTLHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.item_business_gtl_img, LAYOUT_ITEMBUSINESSGTLIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.item_business_gtl_intro, LAYOUT_ITEMBUSINESSGTLINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.item_business_gtl_menu_item, LAYOUT_ITEMBUSINESSGTLMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.item_business_gtl_overview, LAYOUT_ITEMBUSINESSGTLOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.item_business_gtl_put_up, LAYOUT_ITEMBUSINESSGTLPUTUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.item_business_gtl_rv_drag_more, LAYOUT_ITEMBUSINESSGTLRVDRAGMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.item_business_gtl_rv_more, LAYOUT_ITEMBUSINESSGTLRVMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.item_business_gtl_school_data, LAYOUT_ITEMBUSINESSGTLSCHOOLDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.item_business_gtl_school_data_group, LAYOUT_ITEMBUSINESSGTLSCHOOLDATAGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.item_business_gtl_school_data_source, LAYOUT_ITEMBUSINESSGTLSCHOOLDATASOURCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.item_business_gtl_tab, LAYOUT_ITEMBUSINESSGTLTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.item_business_gtl_tag, LAYOUT_ITEMBUSINESSGTLTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.item_business_gtl_teacher, LAYOUT_ITEMBUSINESSGTLTEACHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.item_business_gtl_thread, LAYOUT_ITEMBUSINESSGTLTHREAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.item_diary_select_style, LAYOUT_ITEMDIARYSELECTSTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.item_gtl_tag, LAYOUT_ITEMGTLTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.item_gtl_tag_small, LAYOUT_ITEMGTLTAGSMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.item_gtl_tags, LAYOUT_ITEMGTLTAGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.item_home_focus_top_circle, LAYOUT_ITEMHOMEFOCUSTOPCIRCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.item_love_recommend_user, LAYOUT_ITEMLOVERECOMMENDUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.item_main_post_select, LAYOUT_ITEMMAINPOSTSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.item_post_last_send_record, LAYOUT_ITEMPOSTLASTSENDRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.item_post_new, LAYOUT_ITEMPOSTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.item_post_select, LAYOUT_ITEMPOSTSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.item_post_select_more_bbs, LAYOUT_ITEMPOSTSELECTMOREBBS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.item_post_select_text, LAYOUT_ITEMPOSTSELECTTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.item_post_select_text_new, LAYOUT_ITEMPOSTSELECTTEXTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.item_post_select_top_tip, LAYOUT_ITEMPOSTSELECTTOPTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.item_post_selected_des, LAYOUT_ITEMPOSTSELECTEDDES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.item_post_topic, LAYOUT_ITEMPOSTTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.item_post_topic_1, LAYOUT_ITEMPOSTTOPIC1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.item_search_company, LAYOUT_ITEMSEARCHCOMPANY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.item_search_company_no_data, LAYOUT_ITEMSEARCHCOMPANYNODATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.item_splash, LAYOUT_ITEMSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.item_square, LAYOUT_ITEMSQUARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.item_square_input, LAYOUT_ITEMSQUAREINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.item_threadlist_page, LAYOUT_ITEMTHREADLISTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.item_topic_tag1, LAYOUT_ITEMTOPICTAG1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.item_typechb, LAYOUT_ITEMTYPECHB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.item_vip_close_account_reason, LAYOUT_ITEMVIPCLOSEACCOUNTREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.item_vip_service, LAYOUT_ITEMVIPSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.layout_diary_cover_title, LAYOUT_LAYOUTDIARYCOVERTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.layout_diary_decoration_info, LAYOUT_LAYOUTDIARYDECORATIONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.layout_diary_wedding_info, LAYOUT_LAYOUTDIARYWEDDINGINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.layout_hot_topic_tab, LAYOUT_LAYOUTHOTTOPICTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.layout_main_post_select, LAYOUT_LAYOUTMAINPOSTSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.layout_mutil_picker_view, LAYOUT_LAYOUTMUTILPICKERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.layout_mutil_picker_view2, LAYOUT_LAYOUTMUTILPICKERVIEW2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.layout_mutil_picker_view3, LAYOUT_LAYOUTMUTILPICKERVIEW3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.layout_typeagr, LAYOUT_LAYOUTTYPEAGR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.layout_typecal, LAYOUT_LAYOUTTYPECAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.layout_typechb, LAYOUT_LAYOUTTYPECHB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.layout_typeima, LAYOUT_LAYOUTTYPEIMA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.layout_typeima_url, LAYOUT_LAYOUTTYPEIMAURL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.layout_typeint, LAYOUT_LAYOUTTYPEINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.layout_typelab, LAYOUT_LAYOUTTYPELAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.layout_typelin, LAYOUT_LAYOUTTYPELIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.layout_typerad, LAYOUT_LAYOUTTYPERAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.layout_typesel, LAYOUT_LAYOUTTYPESEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.layout_typestr, LAYOUT_LAYOUTTYPESTR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.layout_typetxa, LAYOUT_LAYOUTTYPETXA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.locate_or_not_layout, LAYOUT_LOCATEORNOTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.login_layout, LAYOUT_LOGINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.login_phone, LAYOUT_LOGINPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.login_psw, LAYOUT_LOGINPSW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.lou_circle_announcement_layout, LAYOUT_LOUCIRCLEANNOUNCEMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.lou_circle_post_add_link, LAYOUT_LOUCIRCLEPOSTADDLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.love_and_visitor_fragment, LAYOUT_LOVEANDVISITORFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.love_dialog, LAYOUT_LOVEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.love_filter_input_item, LAYOUT_LOVEFILTERINPUTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.love_filter_layout, LAYOUT_LOVEFILTERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.love_layout, LAYOUT_LOVELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.love_luck_num_top_1_layout, LAYOUT_LOVELUCKNUMTOP1LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.love_luck_num_user_item, LAYOUT_LOVELUCKNUMUSERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.love_no_avatar_dialog, LAYOUT_LOVENOAVATARDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.love_visit_err_item, LAYOUT_LOVEVISITERRITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.love_visit_item, LAYOUT_LOVEVISITITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.map_five_item, LAYOUT_MAPFIVEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.map_five_layout, LAYOUT_MAPFIVELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.map_forum_rec_item, LAYOUT_MAPFORUMRECITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.map_four_item, LAYOUT_MAPFOURITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.map_four_layout, LAYOUT_MAPFOURLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.map_layout, LAYOUT_MAPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.map_my_forum_item, LAYOUT_MAPMYFORUMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.map_my_forum_layout, LAYOUT_MAPMYFORUMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.map_three_item, LAYOUT_MAPTHREEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.map_three_layout, LAYOUT_MAPTHREELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.mark_layout, LAYOUT_MARKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.medal_growp_item, LAYOUT_MEDALGROWPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.medal_listitem_view_layout, LAYOUT_MEDALLISTITEMVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.medal_listitem_view_layout_k, LAYOUT_MEDALLISTITEMVIEWLAYOUTK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.medal_share_layout, LAYOUT_MEDALSHARELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.menu_fragment, LAYOUT_MENUFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.more_account_layout, LAYOUT_MOREACCOUNTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.morenews_layout, LAYOUT_MORENEWSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.msg_item_chat_group_k, LAYOUT_MSGITEMCHATGROUPK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.msg_item_chat_k, LAYOUT_MSGITEMCHATK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.msg_item_notice_2_k, LAYOUT_MSGITEMNOTICE2K);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.msg_item_notice_k, LAYOUT_MSGITEMNOTICEK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.msg_notice_end_layout, LAYOUT_MSGNOTICEENDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.my_circle_empty, LAYOUT_MYCIRCLEEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.my_circle_footer, LAYOUT_MYCIRCLEFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.my_circle_item_new, LAYOUT_MYCIRCLEITEMNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.my_circle_recently_visited, LAYOUT_MYCIRCLERECENTLYVISITED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.my_diamond_layout, LAYOUT_MYDIAMONDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.my_forbid_layout, LAYOUT_MYFORBIDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.my_list_item, LAYOUT_MYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.mydiamond_item, LAYOUT_MYDIAMONDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.myfav_item, LAYOUT_MYFAVITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.myfrag_item, LAYOUT_MYFRAGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.myhome_attention_dialog, LAYOUT_MYHOMEATTENTIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.myhome_layout, LAYOUT_MYHOMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.new_atten_layout, LAYOUT_NEWATTENLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.new_fans_item, LAYOUT_NEWFANSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.new_fans_layout, LAYOUT_NEWFANSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.new_guide_layout, LAYOUT_NEWGUIDELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.new_post_color_item, LAYOUT_NEWPOSTCOLORITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.new_post_delete_dialog, LAYOUT_NEWPOSTDELETEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.new_post_edit_txt, LAYOUT_NEWPOSTEDITTXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.normal_inputbar_layout, LAYOUT_NORMALINPUTBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.notice_layout_like_reply, LAYOUT_NOTICELAYOUTLIKEREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.notice_layout_notice, LAYOUT_NOTICELAYOUTNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.open_loveinfo_dialog_layout, LAYOUT_OPENLOVEINFODIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.permission_explain_layout, LAYOUT_PERMISSIONEXPLAINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.phone_login_layout, LAYOUT_PHONELOGINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.pop_tag_list_time_filter, LAYOUT_POPTAGLISTTIMEFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.post_secret_dialog, LAYOUT_POSTSECRETDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.post_select_dialog_layout, LAYOUT_POSTSELECTDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.post_send_dialog_layout, LAYOUT_POSTSENDDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.post_to_share_dialog, LAYOUT_POSTTOSHAREDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.post_to_share_item, LAYOUT_POSTTOSHAREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.postto_item, LAYOUT_POSTTOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.pre_change_username_layout, LAYOUT_PRECHANGEUSERNAMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.privacy_reminder_layout, LAYOUT_PRIVACYREMINDERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.push_dialog_1, LAYOUT_PUSHDIALOG1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.push_dialog_2, LAYOUT_PUSHDIALOG2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.pwd_auth_layout, LAYOUT_PWDAUTHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.ranking_list_item, LAYOUT_RANKINGLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.real_verify_dialog_layout, LAYOUT_REALVERIFYDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.recom_user_layout, LAYOUT_RECOMUSERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.recommend_user_layout, LAYOUT_RECOMMENDUSERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.recomtip_exit_layout, LAYOUT_RECOMTIPEXITLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.record_item, LAYOUT_RECORDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.record_tag_item, LAYOUT_RECORDTAGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.record_top_layout, LAYOUT_RECORDTOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.redpacket_income_layout, LAYOUT_REDPACKETINCOMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.redpackets_check_layout, LAYOUT_REDPACKETSCHECKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.reg_layout, LAYOUT_REGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.report_add_item, LAYOUT_REPORTADDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.report_reason_item, LAYOUT_REPORTREASONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.search_associate_item, LAYOUT_SEARCHASSOCIATEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.search_business_item, LAYOUT_SEARCHBUSINESSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.search_circle_item_new, LAYOUT_SEARCHCIRCLEITEMNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.search_empty_item, LAYOUT_SEARCHEMPTYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.search_filter_item_new, LAYOUT_SEARCHFILTERITEMNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.search_item, LAYOUT_SEARCHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.search_key_item_view, LAYOUT_SEARCHKEYITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.search_pic_item, LAYOUT_SEARCHPICITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.search_post_item_board, LAYOUT_SEARCHPOSTITEMBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.search_post_item_business, LAYOUT_SEARCHPOSTITEMBUSINESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.search_post_item_business_mult, LAYOUT_SEARCHPOSTITEMBUSINESSMULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.search_post_item_post, LAYOUT_SEARCHPOSTITEMPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.search_post_sort_all_item, LAYOUT_SEARCHPOSTSORTALLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.search_post_sort_item, LAYOUT_SEARCHPOSTSORTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.search_tag_item, LAYOUT_SEARCHTAGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.search_user_item_new, LAYOUT_SEARCHUSERITEMNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.second_lou_circle_topic_item, LAYOUT_SECONDLOUCIRCLETOPICITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.second_lou_circle_topic_layout, LAYOUT_SECONDLOUCIRCLETOPICLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.second_seller_category, LAYOUT_SECONDSELLERCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.second_seller_item, LAYOUT_SECONDSELLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.second_seller_layout, LAYOUT_SECONDSELLERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.secondlou_filter_layout, LAYOUT_SECONDLOUFILTERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.secondlou_fliter_item, LAYOUT_SECONDLOUFLITERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.secondlou_fliter_item_old, LAYOUT_SECONDLOUFLITERITEMOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.secondlou_pic_layout, LAYOUT_SECONDLOUPICLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.secondlou_popup, LAYOUT_SECONDLOUPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.seeding_add_item, LAYOUT_SEEDINGADDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.seeding_item_layout, LAYOUT_SEEDINGITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.select_dialog_item, LAYOUT_SELECTDIALOGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.select_dialog_layout, LAYOUT_SELECTDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.set_common_layout, LAYOUT_SETCOMMONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.set_notice_layout, LAYOUT_SETNOTICELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.set_private_layout, LAYOUT_SETPRIVATELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.setting_layout, LAYOUT_SETTINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.share_code_business_layout, LAYOUT_SHARECODEBUSINESSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.share_img, LAYOUT_SHAREIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.share_new_img, LAYOUT_SHARENEWIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.share_poster_layout, LAYOUT_SHAREPOSTERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.simple_dialog_layout, LAYOUT_SIMPLEDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.simple_function_item_layout, LAYOUT_SIMPLEFUNCTIONITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.square_item_author, LAYOUT_SQUAREITEMAUTHOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.square_topic_item, LAYOUT_SQUARETOPICITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.square_topic_layout, LAYOUT_SQUARETOPICLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.super_love_layout, LAYOUT_SUPERLOVELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.system_dialog_fragment_layout, LAYOUT_SYSTEMDIALOGFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.tag_experience_item, LAYOUT_TAGEXPERIENCEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.tag_item_layout, LAYOUT_TAGITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.tag_list_filter_item, LAYOUT_TAGLISTFILTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.tag_list_head, LAYOUT_TAGLISTHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.tag_list_recommend_item, LAYOUT_TAGLISTRECOMMENDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.tag_recommend_item_layout, LAYOUT_TAGRECOMMENDITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.tag_recommend_normal, LAYOUT_TAGRECOMMENDNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.tag_type_0, LAYOUT_TAGTYPE0);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.tag_type_1, LAYOUT_TAGTYPE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.tag_type_2, LAYOUT_TAGTYPE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.tag_type_business, LAYOUT_TAGTYPEBUSINESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.teenage_home_fragment, LAYOUT_TEENAGEHOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.teenage_layout, LAYOUT_TEENAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.thread_close_action_layout, LAYOUT_THREADCLOSEACTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.threaddetail_goods_layout, LAYOUT_THREADDETAILGOODSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.threaddetail_new_footer, LAYOUT_THREADDETAILNEWFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.time_news_item, LAYOUT_TIMENEWSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.title_content_dialog, LAYOUT_TITLECONTENTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.two_select_layout, LAYOUT_TWOSELECTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.typima_item, LAYOUT_TYPIMAITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.uniapp_load, LAYOUT_UNIAPPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.user_account_layout, LAYOUT_USERACCOUNTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.user_blacklist_layout, LAYOUT_USERBLACKLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.user_blocklist_item, LAYOUT_USERBLOCKLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.user_medal_bottom_item, LAYOUT_USERMEDALBOTTOMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.user_medal_des_item, LAYOUT_USERMEDALDESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.user_medal_history_img_item, LAYOUT_USERMEDALHISTORYIMGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.user_medal_history_item, LAYOUT_USERMEDALHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.user_medal_item, LAYOUT_USERMEDALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.user_medal_layout, LAYOUT_USERMEDALLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.user_medal_toast_layout, LAYOUT_USERMEDALTOASTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.user_medal_top_item, LAYOUT_USERMEDALTOPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.user_medal_type_item, LAYOUT_USERMEDALTYPEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.user_medal_wear_item, LAYOUT_USERMEDALWEARITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.user_medal_wear_layout, LAYOUT_USERMEDALWEARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.user_medal_wear_user_item, LAYOUT_USERMEDALWEARUSERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.version_update_dialog, LAYOUT_VERSIONUPDATEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.video_place_holder, LAYOUT_VIDEOPLACEHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.video_place_holder2, LAYOUT_VIDEOPLACEHOLDER2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.video_player_layout, LAYOUT_VIDEOPLAYERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.vip_dialog, LAYOUT_VIPDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.wx_bind_fail_item, LAYOUT_WXBINDFAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.wxbind_dialog_layout, LAYOUT_WXBINDDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.zuan_end_layout, LAYOUT_ZUANENDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrimex.elrimex.R.layout.home_fav_recommend_friends_layout, LAYOUT_HOMEFAVRECOMMENDFRIENDSLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // find which method will have it. -1 is necessary becausefirst id starts with 1;
      int methodIndex = (localizedLayoutId - 1) / 50;
      switch (methodIndex) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        case 3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
        case 4: {
          return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
        }
        case 5: {
          return internalGetViewDataBinding5(component, view, localizedLayoutId, tag);
        }
        case 6: {
          return internalGetViewDataBinding6(component, view, localizedLayoutId, tag);
        }
        case 7: {
          return internalGetViewDataBinding7(component, view, localizedLayoutId, tag);
        }
        case 8: {
          return internalGetViewDataBinding8(component, view, localizedLayoutId, tag);
        }
        case 9: {
          return internalGetViewDataBinding9(component, view, localizedLayoutId, tag);
        }
        case 10: {
          return internalGetViewDataBinding10(component, view, localizedLayoutId, tag);
        }
      }
    }
    return null;
  }

  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view, int internalId, Object tag) {
    switch (internalId) {
      case LAYOUT_ABOUTLAYOUT: {
        if ("layout/about_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.AboutLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for about_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYALLTIMENEWSLAYOUT: {
        if ("layout/activity_alltimenews_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ActivityAlltimenewsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_alltimenews_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYBUSINESSCOMMENT: {
        if ("layout/activity_business_comment_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ActivityBusinessCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_business_comment is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYCHAT: {
        if ("layout/activity_chat_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ActivityChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYCIRCLESEARCH: {
        if ("layout/activity_circle_search_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ActivityCircleSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_circle_search is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYCLIPBOARDSETTING: {
        if ("layout/activity_clip_board_setting_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ActivityClipBoardSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_clip_board_setting is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYCQPOSTSELECT: {
        if ("layout/activity_cqpost_select_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ActivityCqpostSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cqpost_select is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYCQSELECTCIRCLE: {
        if ("layout/activity_cqselect_circle_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ActivityCqselectCircleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cqselect_circle is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYCREATEGATHER: {
        if ("layout/activity_create_gather_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ActivityCreateGatherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_gather is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYDIARYBEFORE: {
        if ("layout/activity_diary_before_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ActivityDiaryBeforeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_diary_before is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYEDITVIEW: {
        if ("layout/activity_editview_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ActivityEditviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_editview is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYELDERMODESET: {
        if ("layout/activity_elder_mode_set_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ActivityElderModeSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_elder_mode_set is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYFEEDBACK: {
        if ("layout/activity_feedback_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ActivityFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYGATHER: {
        if ("layout/activity_gather_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ActivityGatherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gather is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYGATHERADDREMOVE: {
        if ("layout/activity_gather_add_remove_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ActivityGatherAddRemoveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gather_add_remove is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYGETOTHERSHOPGOODINFO: {
        if ("layout/activity_get_other_shop_good_info_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ActivityGetOtherShopGoodInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_get_other_shop_good_info is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYLOUHELPER: {
        if ("layout/activity_lou_helper_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ActivityLouHelperBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_lou_helper is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYLOVEANDVISIT: {
        if ("layout/activity_love_and_visit_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ActivityLoveAndVisitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_love_and_visit is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYLOVEREGISTERGUIDE: {
        if ("layout/activity_love_register_guide_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ActivityLoveRegisterGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_love_register_guide is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYMEDALDETAIL: {
        if ("layout/activity_medal_detail_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ActivityMedalDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_medal_detail is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYMODELPOST: {
        if ("layout/activity_modelpost_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ActivityModelpostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_modelpost is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYMSGNOTICE: {
        if ("layout/activity_msg_notice_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ActivityMsgNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_msg_notice is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYMSGSET: {
        if ("layout/activity_msg_set_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ActivityMsgSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_msg_set is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYMYATTEN: {
        if ("layout/activity_my_atten_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ActivityMyAttenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_atten is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYMYREPLY: {
        if ("layout/activity_my_reply_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ActivityMyReplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_reply is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYNEWPICEDIT: {
        if ("layout/activity_new_pic_edit_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ActivityNewPicEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_pic_edit is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYNEWPICPICK: {
        if ("layout/activity_new_pic_pick_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ActivityNewPicPickBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_pic_pick is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYNEWPOST: {
        if ("layout/activity_new_post_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ActivityNewPostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_post is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYNEWREPORT: {
        if ("layout/activity_new_report_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ActivityNewReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_report is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYNEWVIDEOPICK: {
        if ("layout/activity_new_video_pick_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ActivityNewVideoPickBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_video_pick is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYPOSTIMGDETAIL: {
        if ("layout/activity_post_img_detail_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ActivityPostImgDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_post_img_detail is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYPOSTSECRET: {
        if ("layout/activity_post_secret_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ActivityPostSecretBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_post_secret is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYPOSTSELECT: {
        if ("layout/activity_post_select_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ActivityPostSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_post_select is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYPOSTTO: {
        if ("layout/activity_post_to_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ActivityPostToBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_post_to is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYRANKINGLIST: {
        if ("layout/activity_ranking_list_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ActivityRankingListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ranking_list is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYSEARCH: {
        if ("layout/activity_search_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ActivitySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYSEARCHCOMPANY: {
        if ("layout/activity_search_company_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ActivitySearchCompanyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_company is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYSELECTDESIGNER: {
        if ("layout/activity_select_designer_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ActivitySelectDesignerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_designer is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYSELECTPICNEXT: {
        if ("layout/activity_select_pic_next_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ActivitySelectPicNextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_pic_next is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYSETTINGTEXTSIZE: {
        if ("layout/activity_setting_text_size_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ActivitySettingTextSizeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_text_size is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYSHARECHAT: {
        if ("layout/activity_share_chat_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ActivityShareChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_share_chat is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYSIMPLEFUNCTIOIN: {
        if ("layout/activity_simple_functioin_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ActivitySimpleFunctioinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_simple_functioin is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYSIMPLETHREADDETAIL: {
        if ("layout/activity_simple_thread_detail_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ActivitySimpleThreadDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_simple_thread_detail is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYTAGLIST: {
        if ("layout/activity_tag_list_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ActivityTagListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tag_list is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYTEENAGEMODESET: {
        if ("layout/activity_teenage_mode_set_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ActivityTeenageModeSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_teenage_mode_set is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYTEENAGERESETPWD: {
        if ("layout/activity_teenage_reset_pwd_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ActivityTeenageResetPwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_teenage_reset_pwd is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYTEENAGESETPWD: {
        if ("layout/activity_teenage_set_pwd_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ActivityTeenageSetPwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_teenage_set_pwd is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYTOPICPOST: {
        if ("layout/activity_topic_post_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ActivityTopicPostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_topic_post is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYUNIAPPSHARE: {
        if ("layout/activity_uni_app_share_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ActivityUniAppShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_uni_app_share is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYVIDEOCOMPRESS: {
        if ("layout/activity_video_compress_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ActivityVideoCompressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_compress is invalid. Received: " + tag);
      }
    }
    return null;
  }

  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int internalId, Object tag) {
    switch (internalId) {
      case LAYOUT_ACTIVITYVIPCLOSEACCOUNTINFO: {
        if ("layout/activity_vip_close_account_info_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ActivityVipCloseAccountInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vip_close_account_info is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYVIPMIME: {
        if ("layout/activity_vip_mime_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ActivityVipMimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vip_mime is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYVIPSETTING: {
        if ("layout/activity_vip_setting_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ActivityVipSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vip_setting is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYWXBINDFAIL: {
        if ("layout/activity_wx_bind_fail_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ActivityWxBindFailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wx_bind_fail is invalid. Received: " + tag);
      }
      case LAYOUT_ADDACCOUNTLAYOUT: {
        if ("layout/add_account_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.AddAccountLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_account_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ALLPUBLAYOUT: {
        if ("layout/all_pub_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.AllPubLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for all_pub_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ATTENLAYOUTATTENTION: {
        if ("layout/atten_layout_attention_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.AttenLayoutAttentionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for atten_layout_attention is invalid. Received: " + tag);
      }
      case LAYOUT_ATTENLAYOUTEMPTY: {
        if ("layout/atten_layout_empty_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.AttenLayoutEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for atten_layout_empty is invalid. Received: " + tag);
      }
      case LAYOUT_ATTENLAYOUTRECOMMEND: {
        if ("layout/atten_layout_recommend_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.AttenLayoutRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for atten_layout_recommend is invalid. Received: " + tag);
      }
      case LAYOUT_ATTENLAYOUTTXT: {
        if ("layout/atten_layout_txt_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.AttenLayoutTxtBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for atten_layout_txt is invalid. Received: " + tag);
      }
      case LAYOUT_ATTENOKDIALOG: {
        if ("layout/atten_ok_dialog_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.AttenOkDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for atten_ok_dialog is invalid. Received: " + tag);
      }
      case LAYOUT_ATTENTOPLAYOUT: {
        if ("layout/atten_top_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.AttenTopLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for atten_top_layout is invalid. Received: " + tag);
      }
      case LAYOUT_AVATARDETAILSLAYOUT: {
        if ("layout/avatar_details_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.AvatarDetailsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for avatar_details_layout is invalid. Received: " + tag);
      }
      case LAYOUT_BASEFUNCTIONNOTICELAYOUT: {
        if ("layout/base_function_notice_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.BaseFunctionNoticeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for base_function_notice_layout is invalid. Received: " + tag);
      }
      case LAYOUT_BASETHREADLISTITEMLOADING: {
        if ("layout/base_threadlist_item_loading_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.BaseThreadlistItemLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for base_threadlist_item_loading is invalid. Received: " + tag);
      }
      case LAYOUT_BASETHREADLISTLAYOUT: {
        if ("layout/base_threadlist_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.BaseThreadlistLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for base_threadlist_layout is invalid. Received: " + tag);
      }
      case LAYOUT_BASETHREADLISTLOADING: {
        if ("layout/base_threadlist_loading_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.BaseThreadlistLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for base_threadlist_loading is invalid. Received: " + tag);
      }
      case LAYOUT_BASETHREADLISTNOMORELAYOUT: {
        if ("layout/base_threadlist_no_more_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.BaseThreadlistNoMoreLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for base_threadlist_no_more_layout is invalid. Received: " + tag);
      }
      case LAYOUT_BASETHREADLISTTOPLAYOUT: {
        if ("layout/base_threadlist_top_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.BaseThreadlistTopLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for base_threadlist_top_layout is invalid. Received: " + tag);
      }
      case LAYOUT_BLACKLAYOUT: {
        if ("layout/black_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.BlackLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for black_layout is invalid. Received: " + tag);
      }
      case LAYOUT_BUSINESSBOOKDIALOG: {
        if ("layout/business_book_dialog_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.BusinessBookDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for business_book_dialog is invalid. Received: " + tag);
      }
      case LAYOUT_BUSINESSCOMMENTDIALOG: {
        if ("layout/business_comment_dialog_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.BusinessCommentDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for business_comment_dialog is invalid. Received: " + tag);
      }
      case LAYOUT_BUSINESSLOCATIONDIALOG: {
        if ("layout/business_location_dialog_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.BusinessLocationDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for business_location_dialog is invalid. Received: " + tag);
      }
      case LAYOUT_BUSSINESSTHREADLISTLAYOUT: {
        if ("layout/bussiness_threadlist_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.BussinessThreadlistLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bussiness_threadlist_layout is invalid. Received: " + tag);
      }
      case LAYOUT_CANCELATTENTION: {
        if ("layout/cancel_attention_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.CancelAttentionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cancel_attention is invalid. Received: " + tag);
      }
      case LAYOUT_CHANGEPWDLAYOUT: {
        if ("layout/change_pwd_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ChangePwdLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for change_pwd_layout is invalid. Received: " + tag);
      }
      case LAYOUT_CHATBOTTOMITEM: {
        if ("layout/chat_bottom_item_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ChatBottomItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_bottom_item is invalid. Received: " + tag);
      }
      case LAYOUT_CHATLAYOUTAUTOREPLYITEM: {
        if ("layout/chat_layout_auto_reply_item_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ChatLayoutAutoReplyItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_layout_auto_reply_item is invalid. Received: " + tag);
      }
      case LAYOUT_CHATLAYOUTAUTOREPLYITEMITEM: {
        if ("layout/chat_layout_auto_reply_item_item_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ChatLayoutAutoReplyItemItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_layout_auto_reply_item_item is invalid. Received: " + tag);
      }
      case LAYOUT_CHATLAYOUTBUSINESSCOUPON: {
        if ("layout/chat_layout_business_coupon_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ChatLayoutBusinessCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_layout_business_coupon is invalid. Received: " + tag);
      }
      case LAYOUT_CHATLAYOUTBUSINESSDESIGNER: {
        if ("layout/chat_layout_business_designer_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ChatLayoutBusinessDesignerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_layout_business_designer is invalid. Received: " + tag);
      }
      case LAYOUT_CHATLAYOUTBUSINESSFASTSEND: {
        if ("layout/chat_layout_business_fast_send_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ChatLayoutBusinessFastSendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_layout_business_fast_send is invalid. Received: " + tag);
      }
      case LAYOUT_CHATLAYOUTBUSINESSMENU: {
        if ("layout/chat_layout_business_menu_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ChatLayoutBusinessMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_layout_business_menu is invalid. Received: " + tag);
      }
      case LAYOUT_CHATLAYOUTBUSINESSNORMAL: {
        if ("layout/chat_layout_business_normal_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ChatLayoutBusinessNormalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_layout_business_normal is invalid. Received: " + tag);
      }
      case LAYOUT_CHATLAYOUTBUSINESSSHOP: {
        if ("layout/chat_layout_business_shop_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ChatLayoutBusinessShopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_layout_business_shop is invalid. Received: " + tag);
      }
      case LAYOUT_CHATLAYOUTEMPTY: {
        if ("layout/chat_layout_empty_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ChatLayoutEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_layout_empty is invalid. Received: " + tag);
      }
      case LAYOUT_CHATLAYOUTFOOTER: {
        if ("layout/chat_layout_footer_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ChatLayoutFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_layout_footer is invalid. Received: " + tag);
      }
      case LAYOUT_CHATLAYOUTRECEIVEAUTOREPLY: {
        if ("layout/chat_layout_receive_auto_reply_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ChatLayoutReceiveAutoReplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_layout_receive_auto_reply is invalid. Received: " + tag);
      }
      case LAYOUT_CHATLAYOUTRECEIVEBUSINESSCOUPON: {
        if ("layout/chat_layout_receive_business_coupon_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ChatLayoutReceiveBusinessCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_layout_receive_business_coupon is invalid. Received: " + tag);
      }
      case LAYOUT_CHATLAYOUTRECEIVEBUSINESSDESIGNER: {
        if ("layout/chat_layout_receive_business_designer_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ChatLayoutReceiveBusinessDesignerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_layout_receive_business_designer is invalid. Received: " + tag);
      }
      case LAYOUT_CHATLAYOUTRECEIVEBUSINESSMENU: {
        if ("layout/chat_layout_receive_business_menu_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ChatLayoutReceiveBusinessMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_layout_receive_business_menu is invalid. Received: " + tag);
      }
      case LAYOUT_CHATLAYOUTRECEIVEBUSINESSNORMAL: {
        if ("layout/chat_layout_receive_business_normal_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ChatLayoutReceiveBusinessNormalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_layout_receive_business_normal is invalid. Received: " + tag);
      }
      case LAYOUT_CHATLAYOUTRECEIVEBUSINESSSHOP: {
        if ("layout/chat_layout_receive_business_shop_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ChatLayoutReceiveBusinessShopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_layout_receive_business_shop is invalid. Received: " + tag);
      }
      case LAYOUT_CHATLAYOUTRECEIVEGIF: {
        if ("layout/chat_layout_receive_gif_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ChatLayoutReceiveGifBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_layout_receive_gif is invalid. Received: " + tag);
      }
      case LAYOUT_CHATLAYOUTRECEIVEPIC: {
        if ("layout/chat_layout_receive_pic_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ChatLayoutReceivePicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_layout_receive_pic is invalid. Received: " + tag);
      }
      case LAYOUT_CHATLAYOUTRECEIVESHARE: {
        if ("layout/chat_layout_receive_share_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ChatLayoutReceiveShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_layout_receive_share is invalid. Received: " + tag);
      }
      case LAYOUT_CHATLAYOUTRECEIVESHOP: {
        if ("layout/chat_layout_receive_shop_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ChatLayoutReceiveShopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_layout_receive_shop is invalid. Received: " + tag);
      }
      case LAYOUT_CHATLAYOUTRECEIVESOURCE: {
        if ("layout/chat_layout_receive_source_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ChatLayoutReceiveSourceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_layout_receive_source is invalid. Received: " + tag);
      }
      case LAYOUT_CHATLAYOUTRECEIVETXT: {
        if ("layout/chat_layout_receive_txt_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ChatLayoutReceiveTxtBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_layout_receive_txt is invalid. Received: " + tag);
      }
      case LAYOUT_CHATLAYOUTSENDAUTOREPLY: {
        if ("layout/chat_layout_send_auto_reply_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ChatLayoutSendAutoReplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_layout_send_auto_reply is invalid. Received: " + tag);
      }
    }
    return null;
  }

  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view, int internalId, Object tag) {
    switch (internalId) {
      case LAYOUT_CHATLAYOUTSENDBUSINESSCOUPON: {
        if ("layout/chat_layout_send_business_coupon_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ChatLayoutSendBusinessCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_layout_send_business_coupon is invalid. Received: " + tag);
      }
      case LAYOUT_CHATLAYOUTSENDBUSINESSDESIGNER: {
        if ("layout/chat_layout_send_business_designer_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ChatLayoutSendBusinessDesignerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_layout_send_business_designer is invalid. Received: " + tag);
      }
      case LAYOUT_CHATLAYOUTSENDBUSINESSMENU: {
        if ("layout/chat_layout_send_business_menu_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ChatLayoutSendBusinessMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_layout_send_business_menu is invalid. Received: " + tag);
      }
      case LAYOUT_CHATLAYOUTSENDBUSINESSNORMAL: {
        if ("layout/chat_layout_send_business_normal_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ChatLayoutSendBusinessNormalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_layout_send_business_normal is invalid. Received: " + tag);
      }
      case LAYOUT_CHATLAYOUTSENDBUSINESSSHOP: {
        if ("layout/chat_layout_send_business_shop_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ChatLayoutSendBusinessShopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_layout_send_business_shop is invalid. Received: " + tag);
      }
      case LAYOUT_CHATLAYOUTSENDGIF: {
        if ("layout/chat_layout_send_gif_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ChatLayoutSendGifBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_layout_send_gif is invalid. Received: " + tag);
      }
      case LAYOUT_CHATLAYOUTSENDPIC: {
        if ("layout/chat_layout_send_pic_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ChatLayoutSendPicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_layout_send_pic is invalid. Received: " + tag);
      }
      case LAYOUT_CHATLAYOUTSENDSHARE: {
        if ("layout/chat_layout_send_share_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ChatLayoutSendShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_layout_send_share is invalid. Received: " + tag);
      }
      case LAYOUT_CHATLAYOUTSENDSHOP: {
        if ("layout/chat_layout_send_shop_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ChatLayoutSendShopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_layout_send_shop is invalid. Received: " + tag);
      }
      case LAYOUT_CHATLAYOUTSENDTXT: {
        if ("layout/chat_layout_send_txt_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ChatLayoutSendTxtBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_layout_send_txt is invalid. Received: " + tag);
      }
      case LAYOUT_CHATLAYOUTSHAREITEM: {
        if ("layout/chat_layout_share_item_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ChatLayoutShareItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_layout_share_item is invalid. Received: " + tag);
      }
      case LAYOUT_CHATLAYOUTSHOPITEM: {
        if ("layout/chat_layout_shop_item_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ChatLayoutShopItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_layout_shop_item is invalid. Received: " + tag);
      }
      case LAYOUT_CHATLAYOUTTIP: {
        if ("layout/chat_layout_tip_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ChatLayoutTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_layout_tip is invalid. Received: " + tag);
      }
      case LAYOUT_CHATLAYOUTTIPITEM: {
        if ("layout/chat_layout_tip_item_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ChatLayoutTipItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_layout_tip_item is invalid. Received: " + tag);
      }
      case LAYOUT_CHATLISTLAYOUTEMPTY: {
        if ("layout/chat_list_layout_empty_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ChatListLayoutEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_list_layout_empty is invalid. Received: " + tag);
      }
      case LAYOUT_CHATPOPUPWINDOW: {
        if ("layout/chat_popup_window_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ChatPopupWindowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_popup_window is invalid. Received: " + tag);
      }
      case LAYOUT_CHATPOPUPWINDOWITEM: {
        if ("layout/chat_popup_window_item_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ChatPopupWindowItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_popup_window_item is invalid. Received: " + tag);
      }
      case LAYOUT_CHATREVERT: {
        if ("layout/chat_revert_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ChatRevertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_revert is invalid. Received: " + tag);
      }
      case LAYOUT_CHATTITLEBAR: {
        if ("layout/chat_title_bar_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ChatTitleBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_title_bar is invalid. Received: " + tag);
      }
      case LAYOUT_CHOOSESEXLAYOUT: {
        if ("layout/choose_sex_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ChooseSexLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for choose_sex_layout is invalid. Received: " + tag);
      }
      case LAYOUT_CIRCLESEARCHEMPTY: {
        if ("layout/circle_search_empty_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.CircleSearchEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for circle_search_empty is invalid. Received: " + tag);
      }
      case LAYOUT_CIRCLESEARCHEMPTYNEW: {
        if ("layout/circle_search_empty_new_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.CircleSearchEmptyNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for circle_search_empty_new is invalid. Received: " + tag);
      }
      case LAYOUT_CIRCLESEARCHITEM: {
        if ("layout/circle_search_item_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.CircleSearchItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for circle_search_item is invalid. Received: " + tag);
      }
      case LAYOUT_CODELOGINLAYOUT: {
        if ("layout/code_login_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.CodeLoginLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for code_login_layout is invalid. Received: " + tag);
      }
      case LAYOUT_COMMANDDIALOGLAYOUT: {
        if ("layout/command_dialog_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.CommandDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for command_dialog_layout is invalid. Received: " + tag);
      }
      case LAYOUT_CONCEALLAYOUT: {
        if ("layout/conceal_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ConcealLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for conceal_layout is invalid. Received: " + tag);
      }
      case LAYOUT_CONTACTTOPLAYOUT: {
        if ("layout/contact_top_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ContactTopLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for contact_top_layout is invalid. Received: " + tag);
      }
      case LAYOUT_CQITEMPOSTTOPIC: {
        if ("layout/cq_item_post_topic_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.CqItemPostTopicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cq_item_post_topic is invalid. Received: " + tag);
      }
      case LAYOUT_CQITEMPOSTTOPICBUSINESS: {
        if ("layout/cq_item_post_topic_business_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.CqItemPostTopicBusinessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cq_item_post_topic_business is invalid. Received: " + tag);
      }
      case LAYOUT_CQPOSTSELECTTAGDIALOG: {
        if ("layout/cq_post_select_tag_dialog_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.CqPostSelectTagDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cq_post_select_tag_dialog is invalid. Received: " + tag);
      }
      case LAYOUT_CQPOSTTAGDIALOGITEM: {
        if ("layout/cq_post_tag_dialog_item_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.CqPostTagDialogItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cq_post_tag_dialog_item is invalid. Received: " + tag);
      }
      case LAYOUT_CREATEGATHERITEM: {
        if ("layout/create_gather_item_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.CreateGatherItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for create_gather_item is invalid. Received: " + tag);
      }
      case LAYOUT_DECORATIONDIALOGLAYOUT: {
        if ("layout/decoration_dialog_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.DecorationDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for decoration_dialog_layout is invalid. Received: " + tag);
      }
      case LAYOUT_DELATTENLAYOUT: {
        if ("layout/del_atten_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.DelAttenLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for del_atten_layout is invalid. Received: " + tag);
      }
      case LAYOUT_DELLOVEACCOUNTDIALOG: {
        if ("layout/del_love_account_dialog_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.DelLoveAccountDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for del_love_account_dialog is invalid. Received: " + tag);
      }
      case LAYOUT_DELTHREADLAYOUT: {
        if ("layout/del_thread_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.DelThreadLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for del_thread_layout is invalid. Received: " + tag);
      }
      case LAYOUT_DESIGNERITEM: {
        if ("layout/designer_item_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.DesignerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for designer_item is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGBOTTOMOPTIONS: {
        if ("layout/dialog_bottom_options_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.DialogBottomOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_options is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGBUSINESSSINGLETIPLAYOUT: {
        if ("layout/dialog_business_single_tip_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.DialogBusinessSingleTipLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_business_single_tip_layout is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGBUSINESSTIPLAYOUT: {
        if ("layout/dialog_business_tip_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.DialogBusinessTipLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_business_tip_layout is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGDIARYSELECTSTYLE: {
        if ("layout/dialog_diary_select_style_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.DialogDiarySelectStyleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_diary_select_style is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGLOADING: {
        if ("layout/dialog_loading_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.DialogLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGONEBTN: {
        if ("layout/dialog_one_btn_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.DialogOneBtnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_one_btn is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGVIDEOCONTENTDECLARATION: {
        if ("layout/dialog_video_content_declaration_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.DialogVideoContentDeclarationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_video_content_declaration is invalid. Received: " + tag);
      }
      case LAYOUT_DIAMONDHEARERLAYOUT: {
        if ("layout/diamond_hearer_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.DiamondHearerLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for diamond_hearer_layout is invalid. Received: " + tag);
      }
      case LAYOUT_DIAMONDLISTLAYOUT: {
        if ("layout/diamond_list_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.DiamondListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for diamond_list_layout is invalid. Received: " + tag);
      }
      case LAYOUT_DIAMONDTHREADITEM: {
        if ("layout/diamond_thread_item_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.DiamondThreadItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for diamond_thread_item is invalid. Received: " + tag);
      }
      case LAYOUT_DIRECTIONALDIALOG: {
        if ("layout/directional_dialog_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.DirectionalDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for directional_dialog is invalid. Received: " + tag);
      }
      case LAYOUT_EDITLOVEINFODIALOGLAYOUT: {
        if ("layout/edit_loveinfo_dialog_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.EditLoveinfoDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_loveinfo_dialog_layout is invalid. Received: " + tag);
      }
      case LAYOUT_EDITUSERINFOLAYOUT: {
        if ("layout/edit_userinfo_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.EditUserinfoLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_userinfo_layout is invalid. Received: " + tag);
      }
    }
    return null;
  }

  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view, int internalId, Object tag) {
    switch (internalId) {
      case LAYOUT_EDUANSWERITEM: {
        if ("layout/edu_answer_item_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.EduAnswerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edu_answer_item is invalid. Received: " + tag);
      }
      case LAYOUT_EDUBRANCHITEM: {
        if ("layout/edu_branch_item_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.EduBranchItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edu_branch_item is invalid. Received: " + tag);
      }
      case LAYOUT_EDUCELLITEM: {
        if ("layout/edu_cell_item_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.EduCellItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edu_cell_item is invalid. Received: " + tag);
      }
      case LAYOUT_EDUCOMPETITIONITEM: {
        if ("layout/edu_competition_item_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.EduCompetitionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edu_competition_item is invalid. Received: " + tag);
      }
      case LAYOUT_EDUCOUNTERPART: {
        if ("layout/edu_counterpart_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.EduCounterpartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edu_counterpart is invalid. Received: " + tag);
      }
      case LAYOUT_EDUCOUNTERPARTITEM: {
        if ("layout/edu_counterpart_item_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.EduCounterpartItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edu_counterpart_item is invalid. Received: " + tag);
      }
      case LAYOUT_EDUOVERVIEWITEM: {
        if ("layout/edu_overview_item_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.EduOverviewItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edu_overview_item is invalid. Received: " + tag);
      }
      case LAYOUT_EDUPREVIOUSITEM: {
        if ("layout/edu_previous_item_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.EduPreviousItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edu_previous_item is invalid. Received: " + tag);
      }
      case LAYOUT_EDUWARNINGDIALOG: {
        if ("layout/edu_warning_dialog_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.EduWarningDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edu_warning_dialog is invalid. Received: " + tag);
      }
      case LAYOUT_EDUWARNINGITEM: {
        if ("layout/edu_warning_item_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.EduWarningItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edu_warning_item is invalid. Received: " + tag);
      }
      case LAYOUT_EXITLAYOUT: {
        if ("layout/exit_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ExitLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for exit_layout is invalid. Received: " + tag);
      }
      case LAYOUT_EXPRESSIONPOPUPWINDOW: {
        if ("layout/expression_popup_window_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ExpressionPopupWindowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for expression_popup_window is invalid. Received: " + tag);
      }
      case LAYOUT_FACE: {
        if ("layout/face_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.FaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for face is invalid. Received: " + tag);
      }
      case LAYOUT_FACELAYOUTNEW: {
        if ("layout/face_layout_new_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.FaceLayoutNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for face_layout_new is invalid. Received: " + tag);
      }
      case LAYOUT_FACELAYOUTPAGEITEM: {
        if ("layout/face_layout_page_item_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.FaceLayoutPageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for face_layout_page_item is invalid. Received: " + tag);
      }
      case LAYOUT_FANSTOPITEM: {
        if ("layout/fans_top_item_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.FansTopItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fans_top_item is invalid. Received: " + tag);
      }
      case LAYOUT_FAVLAYOUT: {
        if ("layout/fav_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.FavLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fav_layout is invalid. Received: " + tag);
      }
      case LAYOUT_FAVPOSTLAYOUT: {
        if ("layout/fav_post_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.FavPostLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fav_post_layout is invalid. Received: " + tag);
      }
      case LAYOUT_FAVSEARCHLAYOUT: {
        if ("layout/fav_search_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.FavSearchLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fav_search_layout is invalid. Received: " + tag);
      }
      case LAYOUT_FEEDBACKITEM: {
        if ("layout/feedback_item_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.FeedbackItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for feedback_item is invalid. Received: " + tag);
      }
      case LAYOUT_FINDSEARCHLAYOUT: {
        if ("layout/findsearch_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.FindsearchLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for findsearch_layout is invalid. Received: " + tag);
      }
      case LAYOUT_FOOTERBLANK: {
        if ("layout/footer_blank_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.FooterBlankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for footer_blank is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTBUSSINESSTHREADLISTLAYOUT: {
        if ("layout/fragment_bussiness_threadlist_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.FragmentBussinessThreadlistLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bussiness_threadlist_layout is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTEDU: {
        if ("layout/fragment_edu_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.FragmentEduBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edu is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTFAVPARENT: {
        if ("layout/fragment_fav_parent_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.FragmentFavParentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fav_parent is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTFRIENDSCIRCLELAYOUT: {
        if ("layout/fragment_friends_circle_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.FragmentFriendsCircleLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_friends_circle_layout is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTGATHERLAYOUT: {
        if ("layout/fragment_gather_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.FragmentGatherLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gather_layout is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTGTLTAGSPAGER: {
        if ("layout/fragment_gtl_tags_pager_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.FragmentGtlTagsPagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gtl_tags_pager is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTHISZAN: {
        if ("layout/fragment_his_zan_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.FragmentHisZanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_his_zan is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTHOTTOPIC: {
        if ("layout/fragment_hot_topic_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.FragmentHotTopicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hot_topic is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTLOVELOU: {
        if ("layout/fragment_love_lou_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.FragmentLoveLouBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_love_lou is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTMAINFIND: {
        if ("layout/fragment_main_find_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.FragmentMainFindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_find is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTMAINSQUARE: {
        if ("layout/fragment_main_square_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.FragmentMainSquareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_square is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTMYHOMEPAGE: {
        if ("layout/fragment_my_home_page_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.FragmentMyHomePageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_home_page is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTNEWMESSAGE: {
        if ("layout/fragment_new_message_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.FragmentNewMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_message is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTNEWMYCIRCLE: {
        if ("layout/fragment_new_my_circle_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.FragmentNewMyCircleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_my_circle is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTOPTIMISEBUSINESS: {
        if ("layout/fragment_optimise_business_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.FragmentOptimiseBusinessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_optimise_business is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTOPTIMISECIRCLE: {
        if ("layout/fragment_optimise_circle_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.FragmentOptimiseCircleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_optimise_circle is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTOPTIMISEEMPTY: {
        if ("layout/fragment_optimise_empty_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.FragmentOptimiseEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_optimise_empty is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTOPTIMISEEND: {
        if ("layout/fragment_optimise_end_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.FragmentOptimiseEndBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_optimise_end is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTOPTIMISEPIC: {
        if ("layout/fragment_optimise_pic_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.FragmentOptimisePicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_optimise_pic is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTOPTIMISEPOST: {
        if ("layout/fragment_optimise_post_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.FragmentOptimisePostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_optimise_post is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTOPTIMISEUSER: {
        if ("layout/fragment_optimise_user_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.FragmentOptimiseUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_optimise_user is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTOPTIMISEUSERPOP: {
        if ("layout/fragment_optimise_user_pop_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.FragmentOptimiseUserPopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_optimise_user_pop is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTPOSTSELECT: {
        if ("layout/fragment_post_select_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.FragmentPostSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_post_select is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTPOSTSELECTFOOT: {
        if ("layout/fragment_post_select_foot_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.FragmentPostSelectFootBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_post_select_foot is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTRECOMMENDHOME: {
        if ("layout/fragment_recommend_home_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.FragmentRecommendHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recommend_home is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTSECONDLOU: {
        if ("layout/fragment_second_lou_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.FragmentSecondLouBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_second_lou is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTSELECTTOPIC: {
        if ("layout/fragment_select_topic_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.FragmentSelectTopicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_topic is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTTAGLIST: {
        if ("layout/fragment_tag_list_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.FragmentTagListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tag_list is invalid. Received: " + tag);
      }
    }
    return null;
  }

  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component, View view, int internalId, Object tag) {
    switch (internalId) {
      case LAYOUT_FRAGMENTTIMENEWSLIST: {
        if ("layout/fragment_time_news_list_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.FragmentTimeNewsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_time_news_list is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTWEB: {
        if ("layout/fragment_web_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.FragmentWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
      }
      case LAYOUT_GATHERACTIONSLAYOUT: {
        if ("layout/gather_actions_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.GatherActionsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gather_actions_layout is invalid. Received: " + tag);
      }
      case LAYOUT_GATHERDETAILFIRSTTIPLAYOUT: {
        if ("layout/gather_detail_first_tip_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.GatherDetailFirstTipLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gather_detail_first_tip_layout is invalid. Received: " + tag);
      }
      case LAYOUT_GATHERDETAILSORTLAYOUT: {
        if ("layout/gather_detail_sort_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.GatherDetailSortLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gather_detail_sort_layout is invalid. Received: " + tag);
      }
      case LAYOUT_GATHERDIALOG: {
        if ("layout/gather_dialog_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.GatherDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gather_dialog is invalid. Received: " + tag);
      }
      case LAYOUT_GATHERDIALOGEMPTY: {
        if ("layout/gather_dialog_empty_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.GatherDialogEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gather_dialog_empty is invalid. Received: " + tag);
      }
      case LAYOUT_GATHERDIALOGITEM: {
        if ("layout/gather_dialog_item_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.GatherDialogItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gather_dialog_item is invalid. Received: " + tag);
      }
      case LAYOUT_GATHERDIALOGLISTITEM: {
        if ("layout/gather_dialog_list_item_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.GatherDialogListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gather_dialog_list_item is invalid. Received: " + tag);
      }
      case LAYOUT_GATHEREMPTYLAYOUT: {
        if ("layout/gather_empty_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.GatherEmptyLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gather_empty_layout is invalid. Received: " + tag);
      }
      case LAYOUT_GATHERERRLAYOUT: {
        if ("layout/gather_err_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.GatherErrLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gather_err_layout is invalid. Received: " + tag);
      }
      case LAYOUT_GATHERFRAGMENTLISTHEADERLAYOUT: {
        if ("layout/gather_fragment_list_header_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.GatherFragmentListHeaderLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gather_fragment_list_header_layout is invalid. Received: " + tag);
      }
      case LAYOUT_GATHERGUIDLEMYPOST: {
        if ("layout/gather_guidle_mypost_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.GatherGuidleMypostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gather_guidle_mypost is invalid. Received: " + tag);
      }
      case LAYOUT_GATHERHOMEITEMLAYOUT: {
        if ("layout/gather_home_item_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.GatherHomeItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gather_home_item_layout is invalid. Received: " + tag);
      }
      case LAYOUT_GATHERITEMLAYOUT: {
        if ("layout/gather_item_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.GatherItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gather_item_layout is invalid. Received: " + tag);
      }
      case LAYOUT_GATHERLISTDIALOG: {
        if ("layout/gather_list_dialog_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.GatherListDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gather_list_dialog is invalid. Received: " + tag);
      }
      case LAYOUT_GATHERTHREADCHECKEDLAYOUT: {
        if ("layout/gather_thread_checked_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.GatherThreadCheckedLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gather_thread_checked_layout is invalid. Received: " + tag);
      }
      case LAYOUT_HDALBUMITEM: {
        if ("layout/hd_album_item_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.HdAlbumItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hd_album_item is invalid. Received: " + tag);
      }
      case LAYOUT_HDPOSITEM: {
        if ("layout/hd_pos_item_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.HdPosItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hd_pos_item is invalid. Received: " + tag);
      }
      case LAYOUT_HISARRANGEMENTMODE: {
        if ("layout/his_arrangement_mode_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.HisArrangementModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for his_arrangement_mode is invalid. Received: " + tag);
      }
      case LAYOUT_HISPERSONALINTRO: {
        if ("layout/his_personal_intro_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.HisPersonalIntroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for his_personal_intro is invalid. Received: " + tag);
      }
      case LAYOUT_HISZANEMPTYITEM: {
        if ("layout/his_zan_empty_item_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.HisZanEmptyItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for his_zan_empty_item is invalid. Received: " + tag);
      }
      case LAYOUT_HISZANIMGITEM: {
        if ("layout/his_zan_img_item_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.HisZanImgItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for his_zan_img_item is invalid. Received: " + tag);
      }
      case LAYOUT_HISZANMONTHITEM: {
        if ("layout/his_zan_month_item_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.HisZanMonthItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for his_zan_month_item is invalid. Received: " + tag);
      }
      case LAYOUT_HISZANTEXTITEM: {
        if ("layout/his_zan_text_item_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.HisZanTextItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for his_zan_text_item is invalid. Received: " + tag);
      }
      case LAYOUT_HISHOMENEWTOPLAYOUT: {
        if ("layout/hishome_newtop_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.HishomeNewtopLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hishome_newtop_layout is invalid. Received: " + tag);
      }
      case LAYOUT_HISPOSTLAYOUT: {
        if ("layout/hispost_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.HispostLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hispost_layout is invalid. Received: " + tag);
      }
      case LAYOUT_HOMEFANSITEM: {
        if ("layout/home_fans_item_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.HomeFansItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_fans_item is invalid. Received: " + tag);
      }
      case LAYOUT_HOMEFANSLAYOUT: {
        if ("layout/home_fans_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.HomeFansLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_fans_layout is invalid. Received: " + tag);
      }
      case LAYOUT_HOMEFOCUSTOPLAYOUT: {
        if ("layout/home_focus_top_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.HomeFocusTopLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_focus_top_layout is invalid. Received: " + tag);
      }
      case LAYOUT_HOMEFRAGMENT: {
        if ("layout/home_fragment_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.HomeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_HOMEGOODSITEM: {
        if ("layout/home_goods_item_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.HomeGoodsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_goods_item is invalid. Received: " + tag);
      }
      case LAYOUT_HOMEGOODSLAYOUT: {
        if ("layout/home_goods_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.HomeGoodsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_goods_layout is invalid. Received: " + tag);
      }
      case LAYOUT_HOMEGOODSTYPE: {
        if ("layout/home_goods_type_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.HomeGoodsTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_goods_type is invalid. Received: " + tag);
      }
      case LAYOUT_HOMEINDUSTRYTHREELAYOUT: {
        if ("layout/home_industry_three_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.HomeIndustryThreeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_industry_three_layout is invalid. Received: " + tag);
      }
      case LAYOUT_HOMELOOKINGRECORDLAYOUT: {
        if ("layout/home_looking_record_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.HomeLookingRecordLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_looking_record_layout is invalid. Received: " + tag);
      }
      case LAYOUT_HOMEPARALLAXADV: {
        if ("layout/home_parallax_adv_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.HomeParallaxAdvBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_parallax_adv is invalid. Received: " + tag);
      }
      case LAYOUT_HOMEPUBLISHTYPE0: {
        if ("layout/home_publish_type0_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.HomePublishType0BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_publish_type0 is invalid. Received: " + tag);
      }
      case LAYOUT_HOMEPUBLISHTYPE1: {
        if ("layout/home_publish_type1_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.HomePublishType1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_publish_type1 is invalid. Received: " + tag);
      }
      case LAYOUT_HOMERECOMMENDFRIENDSITEM: {
        if ("layout/home_recommend_friends_item_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.HomeRecommendFriendsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_recommend_friends_item is invalid. Received: " + tag);
      }
      case LAYOUT_HOMERECOMMENDFRIENDSLAYOUT: {
        if ("layout/home_recommend_friends_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.HomeRecommendFriendsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_recommend_friends_layout is invalid. Received: " + tag);
      }
      case LAYOUT_HOMESEARCHLAYOUT: {
        if ("layout/home_search_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.HomeSearchLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_search_layout is invalid. Received: " + tag);
      }
      case LAYOUT_HOMESINGLEIMGLAYOUT: {
        if ("layout/home_single_img_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.HomeSingleImgLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_single_img_layout is invalid. Received: " + tag);
      }
      case LAYOUT_HOMESLIDEMENU: {
        if ("layout/home_slide_menu_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.HomeSlideMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_slide_menu is invalid. Received: " + tag);
      }
      case LAYOUT_HOMESLIDEMENUHEAD: {
        if ("layout/home_slide_menu_head_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.HomeSlideMenuHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_slide_menu_head is invalid. Received: " + tag);
      }
      case LAYOUT_HOMETHREADNEWSINGLEMODEL: {
        if ("layout/home_thread_new_single_model_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.HomeThreadNewSingleModelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_thread_new_single_model is invalid. Received: " + tag);
      }
      case LAYOUT_HOMETHREADTOP: {
        if ("layout/home_thread_top_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.HomeThreadTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_thread_top is invalid. Received: " + tag);
      }
      case LAYOUT_HOMETHREADTOPLAYOUT: {
        if ("layout/home_thread_top_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.HomeThreadTopLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_thread_top_layout is invalid. Received: " + tag);
      }
      case LAYOUT_HOMETOPADV: {
        if ("layout/home_top_adv_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.HomeTopAdvBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_top_adv is invalid. Received: " + tag);
      }
      case LAYOUT_HONGBAODIALOG: {
        if ("layout/hongbao_dialog_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.HongbaoDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hongbao_dialog is invalid. Received: " + tag);
      }
    }
    return null;
  }

  private final ViewDataBinding internalGetViewDataBinding5(DataBindingComponent component, View view, int internalId, Object tag) {
    switch (internalId) {
      case LAYOUT_HOTTOPICADVITEMLAYOUT: {
        if ("layout/hot_topic_adv_item_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.HotTopicAdvItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hot_topic_adv_item_layout is invalid. Received: " + tag);
      }
      case LAYOUT_HOTTOPICITEMLAYOUT: {
        if ("layout/hot_topic_item_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.HotTopicItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hot_topic_item_layout is invalid. Received: " + tag);
      }
      case LAYOUT_IDLELAYOUT: {
        if ("layout/idle_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.IdleLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for idle_layout is invalid. Received: " + tag);
      }
      case LAYOUT_INTERESTTHREADLISTTITLE: {
        if ("layout/interest_threadlist_title_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.InterestThreadlistTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for interest_threadlist_title is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMBASETLADVTHREAD: {
        if ("layout/item_base_tl_adv_thread_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ItemBaseTlAdvThreadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_base_tl_adv_thread is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMBASETLERROR: {
        if ("layout/item_base_tl_error_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ItemBaseTlErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_base_tl_error is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMBASETLSINGLENORMAL: {
        if ("layout/item_base_tl_single_normal_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ItemBaseTlSingleNormalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_base_tl_single_normal is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMBASETLSTICKTHREAD: {
        if ("layout/item_base_tl_stick_thread_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ItemBaseTlStickThreadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_base_tl_stick_thread is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMBBS: {
        if ("layout/item_bbs_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ItemBbsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bbs is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMBBSLIST: {
        if ("layout/item_bbs_list_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ItemBbsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bbs_list is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMBOTTOMSELECT: {
        if ("layout/item_bottom_select_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ItemBottomSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bottom_select is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMBUSINESSGTLANSWER: {
        if ("layout/item_business_gtl_answer_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ItemBusinessGtlAnswerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_business_gtl_answer is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMBUSINESSGTLBANNERIMG: {
        if ("layout/item_business_gtl_banner_img_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ItemBusinessGtlBannerImgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_business_gtl_banner_img is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMBUSINESSGTLBRANCH: {
        if ("layout/item_business_gtl_branch_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ItemBusinessGtlBranchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_business_gtl_branch is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMBUSINESSGTLCASEITEM: {
        if ("layout/item_business_gtl_case_item_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ItemBusinessGtlCaseItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_business_gtl_case_item is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMBUSINESSGTLCOMMENTITEM: {
        if ("layout/item_business_gtl_comment_item_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ItemBusinessGtlCommentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_business_gtl_comment_item is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMBUSINESSGTLCOMMONTITLE: {
        if ("layout/item_business_gtl_common_title_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ItemBusinessGtlCommonTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_business_gtl_common_title is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMBUSINESSGTLCOMPETITION: {
        if ("layout/item_business_gtl_competition_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ItemBusinessGtlCompetitionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_business_gtl_competition is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMBUSINESSGTLCOUPONITEM: {
        if ("layout/item_business_gtl_coupon_item_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ItemBusinessGtlCouponItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_business_gtl_coupon_item is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMBUSINESSGTLDESIGNERITEM: {
        if ("layout/item_business_gtl_designer_item_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ItemBusinessGtlDesignerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_business_gtl_designer_item is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMBUSINESSGTLEDUTHREAD: {
        if ("layout/item_business_gtl_edu_thread_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ItemBusinessGtlEduThreadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_business_gtl_edu_thread is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMBUSINESSGTLEDUTITLE: {
        if ("layout/item_business_gtl_edu_title_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ItemBusinessGtlEduTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_business_gtl_edu_title is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMBUSINESSGTLENV: {
        if ("layout/item_business_gtl_env_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ItemBusinessGtlEnvBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_business_gtl_env is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMBUSINESSGTLGOODSITEM: {
        if ("layout/item_business_gtl_goods_item_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ItemBusinessGtlGoodsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_business_gtl_goods_item is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMBUSINESSGTLHALLITEM: {
        if ("layout/item_business_gtl_hall_item_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ItemBusinessGtlHallItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_business_gtl_hall_item is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMBUSINESSGTLHEAD: {
        if ("layout/item_business_gtl_head_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ItemBusinessGtlHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_business_gtl_head is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMBUSINESSGTLIMG: {
        if ("layout/item_business_gtl_img_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ItemBusinessGtlImgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_business_gtl_img is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMBUSINESSGTLINTRO: {
        if ("layout/item_business_gtl_intro_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ItemBusinessGtlIntroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_business_gtl_intro is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMBUSINESSGTLMENUITEM: {
        if ("layout/item_business_gtl_menu_item_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ItemBusinessGtlMenuItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_business_gtl_menu_item is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMBUSINESSGTLOVERVIEW: {
        if ("layout/item_business_gtl_overview_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ItemBusinessGtlOverviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_business_gtl_overview is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMBUSINESSGTLPUTUP: {
        if ("layout/item_business_gtl_put_up_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ItemBusinessGtlPutUpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_business_gtl_put_up is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMBUSINESSGTLRVDRAGMORE: {
        if ("layout/item_business_gtl_rv_drag_more_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ItemBusinessGtlRvDragMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_business_gtl_rv_drag_more is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMBUSINESSGTLRVMORE: {
        if ("layout/item_business_gtl_rv_more_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ItemBusinessGtlRvMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_business_gtl_rv_more is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMBUSINESSGTLSCHOOLDATA: {
        if ("layout/item_business_gtl_school_data_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ItemBusinessGtlSchoolDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_business_gtl_school_data is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMBUSINESSGTLSCHOOLDATAGROUP: {
        if ("layout/item_business_gtl_school_data_group_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ItemBusinessGtlSchoolDataGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_business_gtl_school_data_group is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMBUSINESSGTLSCHOOLDATASOURCE: {
        if ("layout/item_business_gtl_school_data_source_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ItemBusinessGtlSchoolDataSourceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_business_gtl_school_data_source is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMBUSINESSGTLTAB: {
        if ("layout/item_business_gtl_tab_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ItemBusinessGtlTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_business_gtl_tab is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMBUSINESSGTLTAG: {
        if ("layout/item_business_gtl_tag_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ItemBusinessGtlTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_business_gtl_tag is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMBUSINESSGTLTEACHER: {
        if ("layout/item_business_gtl_teacher_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ItemBusinessGtlTeacherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_business_gtl_teacher is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMBUSINESSGTLTHREAD: {
        if ("layout/item_business_gtl_thread_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ItemBusinessGtlThreadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_business_gtl_thread is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMDIARYSELECTSTYLE: {
        if ("layout/item_diary_select_style_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ItemDiarySelectStyleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_diary_select_style is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMGTLTAG: {
        if ("layout/item_gtl_tag_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ItemGtlTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gtl_tag is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMGTLTAGSMALL: {
        if ("layout/item_gtl_tag_small_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ItemGtlTagSmallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gtl_tag_small is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMGTLTAGS: {
        if ("layout/item_gtl_tags_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ItemGtlTagsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gtl_tags is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMHOMEFOCUSTOPCIRCLE: {
        if ("layout/item_home_focus_top_circle_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ItemHomeFocusTopCircleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_focus_top_circle is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMLOVERECOMMENDUSER: {
        if ("layout/item_love_recommend_user_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ItemLoveRecommendUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_love_recommend_user is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMMAINPOSTSELECT: {
        if ("layout/item_main_post_select_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ItemMainPostSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_main_post_select is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMPOSTLASTSENDRECORD: {
        if ("layout/item_post_last_send_record_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ItemPostLastSendRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_post_last_send_record is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMPOSTNEW: {
        if ("layout/item_post_new_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ItemPostNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_post_new is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMPOSTSELECT: {
        if ("layout/item_post_select_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ItemPostSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_post_select is invalid. Received: " + tag);
      }
    }
    return null;
  }

  private final ViewDataBinding internalGetViewDataBinding6(DataBindingComponent component, View view, int internalId, Object tag) {
    switch (internalId) {
      case LAYOUT_ITEMPOSTSELECTMOREBBS: {
        if ("layout/item_post_select_more_bbs_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ItemPostSelectMoreBbsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_post_select_more_bbs is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMPOSTSELECTTEXT: {
        if ("layout/item_post_select_text_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ItemPostSelectTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_post_select_text is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMPOSTSELECTTEXTNEW: {
        if ("layout/item_post_select_text_new_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ItemPostSelectTextNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_post_select_text_new is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMPOSTSELECTTOPTIP: {
        if ("layout/item_post_select_top_tip_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ItemPostSelectTopTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_post_select_top_tip is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMPOSTSELECTEDDES: {
        if ("layout/item_post_selected_des_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ItemPostSelectedDesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_post_selected_des is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMPOSTTOPIC: {
        if ("layout/item_post_topic_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ItemPostTopicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_post_topic is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMPOSTTOPIC1: {
        if ("layout/item_post_topic_1_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ItemPostTopic1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_post_topic_1 is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSEARCHCOMPANY: {
        if ("layout/item_search_company_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ItemSearchCompanyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_company is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSEARCHCOMPANYNODATA: {
        if ("layout/item_search_company_no_data_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ItemSearchCompanyNoDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_company_no_data is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSPLASH: {
        if ("layout/item_splash_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ItemSplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_splash is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSQUARE: {
        if ("layout/item_square_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ItemSquareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_square is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSQUAREINPUT: {
        if ("layout/item_square_input_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ItemSquareInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_square_input is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMTHREADLISTPAGE: {
        if ("layout/item_threadlist_page_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ItemThreadlistPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_threadlist_page is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMTOPICTAG1: {
        if ("layout/item_topic_tag1_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ItemTopicTag1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_topic_tag1 is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMTYPECHB: {
        if ("layout/item_typechb_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ItemTypechbBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_typechb is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMVIPCLOSEACCOUNTREASON: {
        if ("layout/item_vip_close_account_reason_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ItemVipCloseAccountReasonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vip_close_account_reason is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMVIPSERVICE: {
        if ("layout/item_vip_service_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ItemVipServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vip_service is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTDIARYCOVERTITLE: {
        if ("layout/layout_diary_cover_title_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.LayoutDiaryCoverTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_diary_cover_title is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTDIARYDECORATIONINFO: {
        if ("layout/layout_diary_decoration_info_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.LayoutDiaryDecorationInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_diary_decoration_info is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTDIARYWEDDINGINFO: {
        if ("layout/layout_diary_wedding_info_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.LayoutDiaryWeddingInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_diary_wedding_info is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTHOTTOPICTAB: {
        if ("layout/layout_hot_topic_tab_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.LayoutHotTopicTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_hot_topic_tab is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTMAINPOSTSELECT: {
        if ("layout/layout_main_post_select_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.LayoutMainPostSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_main_post_select is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTMUTILPICKERVIEW: {
        if ("layout/layout_mutil_picker_view_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.LayoutMutilPickerViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mutil_picker_view is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTMUTILPICKERVIEW2: {
        if ("layout/layout_mutil_picker_view2_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.LayoutMutilPickerView2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mutil_picker_view2 is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTMUTILPICKERVIEW3: {
        if ("layout/layout_mutil_picker_view3_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.LayoutMutilPickerView3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mutil_picker_view3 is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTTYPEAGR: {
        if ("layout/layout_typeagr_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.LayoutTypeagrBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_typeagr is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTTYPECAL: {
        if ("layout/layout_typecal_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.LayoutTypecalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_typecal is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTTYPECHB: {
        if ("layout/layout_typechb_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.LayoutTypechbBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_typechb is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTTYPEIMA: {
        if ("layout/layout_typeima_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.LayoutTypeimaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_typeima is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTTYPEIMAURL: {
        if ("layout/layout_typeima_url_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.LayoutTypeimaUrlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_typeima_url is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTTYPEINT: {
        if ("layout/layout_typeint_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.LayoutTypeintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_typeint is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTTYPELAB: {
        if ("layout/layout_typelab_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.LayoutTypelabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_typelab is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTTYPELIN: {
        if ("layout/layout_typelin_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.LayoutTypelinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_typelin is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTTYPERAD: {
        if ("layout/layout_typerad_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.LayoutTyperadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_typerad is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTTYPESEL: {
        if ("layout/layout_typesel_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.LayoutTypeselBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_typesel is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTTYPESTR: {
        if ("layout/layout_typestr_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.LayoutTypestrBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_typestr is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTTYPETXA: {
        if ("layout/layout_typetxa_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.LayoutTypetxaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_typetxa is invalid. Received: " + tag);
      }
      case LAYOUT_LOCATEORNOTLAYOUT: {
        if ("layout/locate_or_not_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.LocateOrNotLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for locate_or_not_layout is invalid. Received: " + tag);
      }
      case LAYOUT_LOGINLAYOUT: {
        if ("layout/login_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.LoginLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_layout is invalid. Received: " + tag);
      }
      case LAYOUT_LOGINPHONE: {
        if ("layout/login_phone_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.LoginPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_phone is invalid. Received: " + tag);
      }
      case LAYOUT_LOGINPSW: {
        if ("layout/login_psw_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.LoginPswBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_psw is invalid. Received: " + tag);
      }
      case LAYOUT_LOUCIRCLEPOSTADDLINK: {
        if ("layout/lou_circle_post_add_link_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.LouCirclePostAddLinkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lou_circle_post_add_link is invalid. Received: " + tag);
      }
      case LAYOUT_LOVEANDVISITORFRAGMENT: {
        if ("layout/love_and_visitor_fragment_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.LoveAndVisitorFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for love_and_visitor_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_LOVEDIALOG: {
        if ("layout/love_dialog_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.LoveDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for love_dialog is invalid. Received: " + tag);
      }
      case LAYOUT_LOVEFILTERINPUTITEM: {
        if ("layout/love_filter_input_item_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.LoveFilterInputItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for love_filter_input_item is invalid. Received: " + tag);
      }
      case LAYOUT_LOVEFILTERLAYOUT: {
        if ("layout/love_filter_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.LoveFilterLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for love_filter_layout is invalid. Received: " + tag);
      }
      case LAYOUT_LOVELAYOUT: {
        if ("layout/love_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.LoveLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for love_layout is invalid. Received: " + tag);
      }
      case LAYOUT_LOVELUCKNUMTOP1LAYOUT: {
        if ("layout/love_luck_num_top_1_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.LoveLuckNumTop1LayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for love_luck_num_top_1_layout is invalid. Received: " + tag);
      }
      case LAYOUT_LOVELUCKNUMUSERITEM: {
        if ("layout/love_luck_num_user_item_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.LoveLuckNumUserItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for love_luck_num_user_item is invalid. Received: " + tag);
      }
    }
    return null;
  }

  private final ViewDataBinding internalGetViewDataBinding7(DataBindingComponent component, View view, int internalId, Object tag) {
    switch (internalId) {
      case LAYOUT_LOVENOAVATARDIALOG: {
        if ("layout/love_no_avatar_dialog_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.LoveNoAvatarDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for love_no_avatar_dialog is invalid. Received: " + tag);
      }
      case LAYOUT_LOVEVISITERRITEM: {
        if ("layout/love_visit_err_item_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.LoveVisitErrItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for love_visit_err_item is invalid. Received: " + tag);
      }
      case LAYOUT_LOVEVISITITEM: {
        if ("layout/love_visit_item_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.LoveVisitItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for love_visit_item is invalid. Received: " + tag);
      }
      case LAYOUT_MAPFIVEITEM: {
        if ("layout/map_five_item_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.MapFiveItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for map_five_item is invalid. Received: " + tag);
      }
      case LAYOUT_MAPFIVELAYOUT: {
        if ("layout/map_five_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.MapFiveLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for map_five_layout is invalid. Received: " + tag);
      }
      case LAYOUT_MAPFORUMRECITEM: {
        if ("layout/map_forum_rec_item_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.MapForumRecItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for map_forum_rec_item is invalid. Received: " + tag);
      }
      case LAYOUT_MAPFOURITEM: {
        if ("layout/map_four_item_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.MapFourItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for map_four_item is invalid. Received: " + tag);
      }
      case LAYOUT_MAPFOURLAYOUT: {
        if ("layout/map_four_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.MapFourLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for map_four_layout is invalid. Received: " + tag);
      }
      case LAYOUT_MAPLAYOUT: {
        if ("layout/map_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.MapLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for map_layout is invalid. Received: " + tag);
      }
      case LAYOUT_MAPMYFORUMITEM: {
        if ("layout/map_my_forum_item_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.MapMyForumItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for map_my_forum_item is invalid. Received: " + tag);
      }
      case LAYOUT_MAPMYFORUMLAYOUT: {
        if ("layout/map_my_forum_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.MapMyForumLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for map_my_forum_layout is invalid. Received: " + tag);
      }
      case LAYOUT_MAPTHREEITEM: {
        if ("layout/map_three_item_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.MapThreeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for map_three_item is invalid. Received: " + tag);
      }
      case LAYOUT_MAPTHREELAYOUT: {
        if ("layout/map_three_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.MapThreeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for map_three_layout is invalid. Received: " + tag);
      }
      case LAYOUT_MARKLAYOUT: {
        if ("layout/mark_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.MarkLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mark_layout is invalid. Received: " + tag);
      }
      case LAYOUT_MEDALGROWPITEM: {
        if ("layout/medal_growp_item_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.MedalGrowpItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for medal_growp_item is invalid. Received: " + tag);
      }
      case LAYOUT_MEDALSHARELAYOUT: {
        if ("layout/medal_share_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.MedalShareLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for medal_share_layout is invalid. Received: " + tag);
      }
      case LAYOUT_MENUFRAGMENT: {
        if ("layout/menu_fragment_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.MenuFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_MOREACCOUNTLAYOUT: {
        if ("layout/more_account_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.MoreAccountLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for more_account_layout is invalid. Received: " + tag);
      }
      case LAYOUT_MORENEWSLAYOUT: {
        if ("layout/morenews_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.MorenewsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for morenews_layout is invalid. Received: " + tag);
      }
      case LAYOUT_MSGITEMCHATGROUPK: {
        if ("layout/msg_item_chat_group_k_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.MsgItemChatGroupKBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for msg_item_chat_group_k is invalid. Received: " + tag);
      }
      case LAYOUT_MSGITEMCHATK: {
        if ("layout/msg_item_chat_k_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.MsgItemChatKBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for msg_item_chat_k is invalid. Received: " + tag);
      }
      case LAYOUT_MSGITEMNOTICE2K: {
        if ("layout/msg_item_notice_2_k_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.MsgItemNotice2KBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for msg_item_notice_2_k is invalid. Received: " + tag);
      }
      case LAYOUT_MSGITEMNOTICEK: {
        if ("layout/msg_item_notice_k_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.MsgItemNoticeKBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for msg_item_notice_k is invalid. Received: " + tag);
      }
      case LAYOUT_MSGNOTICEENDLAYOUT: {
        if ("layout/msg_notice_end_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.MsgNoticeEndLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for msg_notice_end_layout is invalid. Received: " + tag);
      }
      case LAYOUT_MYCIRCLEEMPTY: {
        if ("layout/my_circle_empty_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.MyCircleEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_circle_empty is invalid. Received: " + tag);
      }
      case LAYOUT_MYCIRCLEFOOTER: {
        if ("layout/my_circle_footer_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.MyCircleFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_circle_footer is invalid. Received: " + tag);
      }
      case LAYOUT_MYCIRCLEITEMNEW: {
        if ("layout/my_circle_item_new_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.MyCircleItemNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_circle_item_new is invalid. Received: " + tag);
      }
      case LAYOUT_MYCIRCLERECENTLYVISITED: {
        if ("layout/my_circle_recently_visited_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.MyCircleRecentlyVisitedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_circle_recently_visited is invalid. Received: " + tag);
      }
      case LAYOUT_MYDIAMONDLAYOUT: {
        if ("layout/my_diamond_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.MyDiamondLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_diamond_layout is invalid. Received: " + tag);
      }
      case LAYOUT_MYFORBIDLAYOUT: {
        if ("layout/my_forbid_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.MyForbidLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_forbid_layout is invalid. Received: " + tag);
      }
      case LAYOUT_MYLISTITEM: {
        if ("layout/my_list_item_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.MyListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_list_item is invalid. Received: " + tag);
      }
      case LAYOUT_MYDIAMONDITEM: {
        if ("layout/mydiamond_item_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.MydiamondItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mydiamond_item is invalid. Received: " + tag);
      }
      case LAYOUT_MYFAVITEM: {
        if ("layout/myfav_item_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.MyfavItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for myfav_item is invalid. Received: " + tag);
      }
      case LAYOUT_MYFRAGITEM: {
        if ("layout/myfrag_item_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.MyfragItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for myfrag_item is invalid. Received: " + tag);
      }
      case LAYOUT_MYHOMEATTENTIONDIALOG: {
        if ("layout/myhome_attention_dialog_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.MyhomeAttentionDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for myhome_attention_dialog is invalid. Received: " + tag);
      }
      case LAYOUT_MYHOMELAYOUT: {
        if ("layout/myhome_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.MyhomeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for myhome_layout is invalid. Received: " + tag);
      }
      case LAYOUT_NEWATTENLAYOUT: {
        if ("layout/new_atten_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.NewAttenLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_atten_layout is invalid. Received: " + tag);
      }
      case LAYOUT_NEWFANSITEM: {
        if ("layout/new_fans_item_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.NewFansItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_fans_item is invalid. Received: " + tag);
      }
      case LAYOUT_NEWFANSLAYOUT: {
        if ("layout/new_fans_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.NewFansLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_fans_layout is invalid. Received: " + tag);
      }
      case LAYOUT_NEWGUIDELAYOUT: {
        if ("layout/new_guide_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.NewGuideLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_guide_layout is invalid. Received: " + tag);
      }
      case LAYOUT_NEWPOSTCOLORITEM: {
        if ("layout/new_post_color_item_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.NewPostColorItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_post_color_item is invalid. Received: " + tag);
      }
      case LAYOUT_NEWPOSTDELETEDIALOG: {
        if ("layout/new_post_delete_dialog_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.NewPostDeleteDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_post_delete_dialog is invalid. Received: " + tag);
      }
      case LAYOUT_NEWPOSTEDITTXT: {
        if ("layout/new_post_edit_txt_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.NewPostEditTxtBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_post_edit_txt is invalid. Received: " + tag);
      }
      case LAYOUT_NOTICELAYOUTLIKEREPLY: {
        if ("layout/notice_layout_like_reply_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.NoticeLayoutLikeReplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notice_layout_like_reply is invalid. Received: " + tag);
      }
      case LAYOUT_NOTICELAYOUTNOTICE: {
        if ("layout/notice_layout_notice_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.NoticeLayoutNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notice_layout_notice is invalid. Received: " + tag);
      }
      case LAYOUT_OPENLOVEINFODIALOGLAYOUT: {
        if ("layout/open_loveinfo_dialog_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.OpenLoveinfoDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for open_loveinfo_dialog_layout is invalid. Received: " + tag);
      }
      case LAYOUT_PERMISSIONEXPLAINLAYOUT: {
        if ("layout/permission_explain_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.PermissionExplainLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for permission_explain_layout is invalid. Received: " + tag);
      }
    }
    return null;
  }

  private final ViewDataBinding internalGetViewDataBinding8(DataBindingComponent component, View view, int internalId, Object tag) {
    switch (internalId) {
      case LAYOUT_PHONELOGINLAYOUT: {
        if ("layout/phone_login_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.PhoneLoginLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for phone_login_layout is invalid. Received: " + tag);
      }
      case LAYOUT_POPTAGLISTTIMEFILTER: {
        if ("layout/pop_tag_list_time_filter_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.PopTagListTimeFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_tag_list_time_filter is invalid. Received: " + tag);
      }
      case LAYOUT_POSTSECRETDIALOG: {
        if ("layout/post_secret_dialog_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.PostSecretDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for post_secret_dialog is invalid. Received: " + tag);
      }
      case LAYOUT_POSTSELECTDIALOGLAYOUT: {
        if ("layout/post_select_dialog_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.PostSelectDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for post_select_dialog_layout is invalid. Received: " + tag);
      }
      case LAYOUT_POSTSENDDIALOGLAYOUT: {
        if ("layout/post_send_dialog_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.PostSendDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for post_send_dialog_layout is invalid. Received: " + tag);
      }
      case LAYOUT_POSTTOSHAREDIALOG: {
        if ("layout/post_to_share_dialog_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.PostToShareDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for post_to_share_dialog is invalid. Received: " + tag);
      }
      case LAYOUT_POSTTOSHAREITEM: {
        if ("layout/post_to_share_item_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.PostToShareItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for post_to_share_item is invalid. Received: " + tag);
      }
      case LAYOUT_POSTTOITEM: {
        if ("layout/postto_item_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.PosttoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for postto_item is invalid. Received: " + tag);
      }
      case LAYOUT_PRECHANGEUSERNAMELAYOUT: {
        if ("layout/pre_change_username_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.PreChangeUsernameLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pre_change_username_layout is invalid. Received: " + tag);
      }
      case LAYOUT_PRIVACYREMINDERLAYOUT: {
        if ("layout/privacy_reminder_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.PrivacyReminderLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for privacy_reminder_layout is invalid. Received: " + tag);
      }
      case LAYOUT_PUSHDIALOG1: {
        if ("layout/push_dialog_1_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.PushDialog1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for push_dialog_1 is invalid. Received: " + tag);
      }
      case LAYOUT_PUSHDIALOG2: {
        if ("layout/push_dialog_2_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.PushDialog2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for push_dialog_2 is invalid. Received: " + tag);
      }
      case LAYOUT_PWDAUTHLAYOUT: {
        if ("layout/pwd_auth_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.PwdAuthLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pwd_auth_layout is invalid. Received: " + tag);
      }
      case LAYOUT_RANKINGLISTITEM: {
        if ("layout/ranking_list_item_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.RankingListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ranking_list_item is invalid. Received: " + tag);
      }
      case LAYOUT_REALVERIFYDIALOGLAYOUT: {
        if ("layout/real_verify_dialog_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.RealVerifyDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for real_verify_dialog_layout is invalid. Received: " + tag);
      }
      case LAYOUT_RECOMUSERLAYOUT: {
        if ("layout/recom_user_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.RecomUserLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recom_user_layout is invalid. Received: " + tag);
      }
      case LAYOUT_RECOMMENDUSERLAYOUT: {
        if ("layout/recommend_user_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.RecommendUserLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recommend_user_layout is invalid. Received: " + tag);
      }
      case LAYOUT_RECOMTIPEXITLAYOUT: {
        if ("layout/recomtip_exit_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.RecomtipExitLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recomtip_exit_layout is invalid. Received: " + tag);
      }
      case LAYOUT_RECORDITEM: {
        if ("layout/record_item_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.RecordItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for record_item is invalid. Received: " + tag);
      }
      case LAYOUT_RECORDTAGITEM: {
        if ("layout/record_tag_item_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.RecordTagItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for record_tag_item is invalid. Received: " + tag);
      }
      case LAYOUT_RECORDTOPLAYOUT: {
        if ("layout/record_top_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.RecordTopLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for record_top_layout is invalid. Received: " + tag);
      }
      case LAYOUT_REDPACKETINCOMELAYOUT: {
        if ("layout/redpacket_income_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.RedpacketIncomeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for redpacket_income_layout is invalid. Received: " + tag);
      }
      case LAYOUT_REDPACKETSCHECKLAYOUT: {
        if ("layout/redpackets_check_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.RedpacketsCheckLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for redpackets_check_layout is invalid. Received: " + tag);
      }
      case LAYOUT_REGLAYOUT: {
        if ("layout/reg_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.RegLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reg_layout is invalid. Received: " + tag);
      }
      case LAYOUT_REPORTADDITEM: {
        if ("layout/report_add_item_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ReportAddItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for report_add_item is invalid. Received: " + tag);
      }
      case LAYOUT_REPORTREASONITEM: {
        if ("layout/report_reason_item_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ReportReasonItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for report_reason_item is invalid. Received: " + tag);
      }
      case LAYOUT_SEARCHASSOCIATEITEM: {
        if ("layout/search_associate_item_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.SearchAssociateItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_associate_item is invalid. Received: " + tag);
      }
      case LAYOUT_SEARCHBUSINESSITEM: {
        if ("layout/search_business_item_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.SearchBusinessItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_business_item is invalid. Received: " + tag);
      }
      case LAYOUT_SEARCHCIRCLEITEMNEW: {
        if ("layout/search_circle_item_new_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.SearchCircleItemNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_circle_item_new is invalid. Received: " + tag);
      }
      case LAYOUT_SEARCHEMPTYITEM: {
        if ("layout/search_empty_item_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.SearchEmptyItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_empty_item is invalid. Received: " + tag);
      }
      case LAYOUT_SEARCHFILTERITEMNEW: {
        if ("layout/search_filter_item_new_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.SearchFilterItemNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_filter_item_new is invalid. Received: " + tag);
      }
      case LAYOUT_SEARCHITEM: {
        if ("layout/search_item_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.SearchItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_item is invalid. Received: " + tag);
      }
      case LAYOUT_SEARCHKEYITEMVIEW: {
        if ("layout/search_key_item_view_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.SearchKeyItemViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_key_item_view is invalid. Received: " + tag);
      }
      case LAYOUT_SEARCHPICITEM: {
        if ("layout/search_pic_item_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.SearchPicItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_pic_item is invalid. Received: " + tag);
      }
      case LAYOUT_SEARCHPOSTITEMBOARD: {
        if ("layout/search_post_item_board_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.SearchPostItemBoardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_post_item_board is invalid. Received: " + tag);
      }
      case LAYOUT_SEARCHPOSTITEMBUSINESS: {
        if ("layout/search_post_item_business_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.SearchPostItemBusinessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_post_item_business is invalid. Received: " + tag);
      }
      case LAYOUT_SEARCHPOSTITEMBUSINESSMULT: {
        if ("layout/search_post_item_business_mult_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.SearchPostItemBusinessMultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_post_item_business_mult is invalid. Received: " + tag);
      }
      case LAYOUT_SEARCHPOSTITEMPOST: {
        if ("layout/search_post_item_post_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.SearchPostItemPostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_post_item_post is invalid. Received: " + tag);
      }
      case LAYOUT_SEARCHPOSTSORTALLITEM: {
        if ("layout/search_post_sort_all_item_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.SearchPostSortAllItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_post_sort_all_item is invalid. Received: " + tag);
      }
      case LAYOUT_SEARCHPOSTSORTITEM: {
        if ("layout/search_post_sort_item_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.SearchPostSortItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_post_sort_item is invalid. Received: " + tag);
      }
      case LAYOUT_SEARCHTAGITEM: {
        if ("layout/search_tag_item_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.SearchTagItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_tag_item is invalid. Received: " + tag);
      }
      case LAYOUT_SEARCHUSERITEMNEW: {
        if ("layout/search_user_item_new_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.SearchUserItemNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_user_item_new is invalid. Received: " + tag);
      }
      case LAYOUT_SECONDLOUCIRCLETOPICITEM: {
        if ("layout/second_lou_circle_topic_item_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.SecondLouCircleTopicItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for second_lou_circle_topic_item is invalid. Received: " + tag);
      }
      case LAYOUT_SECONDLOUCIRCLETOPICLAYOUT: {
        if ("layout/second_lou_circle_topic_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.SecondLouCircleTopicLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for second_lou_circle_topic_layout is invalid. Received: " + tag);
      }
      case LAYOUT_SECONDSELLERCATEGORY: {
        if ("layout/second_seller_category_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.SecondSellerCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for second_seller_category is invalid. Received: " + tag);
      }
      case LAYOUT_SECONDSELLERITEM: {
        if ("layout/second_seller_item_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.SecondSellerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for second_seller_item is invalid. Received: " + tag);
      }
      case LAYOUT_SECONDSELLERLAYOUT: {
        if ("layout/second_seller_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.SecondSellerLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for second_seller_layout is invalid. Received: " + tag);
      }
      case LAYOUT_SECONDLOUFILTERLAYOUT: {
        if ("layout/secondlou_filter_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.SecondlouFilterLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for secondlou_filter_layout is invalid. Received: " + tag);
      }
      case LAYOUT_SECONDLOUFLITERITEM: {
        if ("layout/secondlou_fliter_item_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.SecondlouFliterItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for secondlou_fliter_item is invalid. Received: " + tag);
      }
      case LAYOUT_SECONDLOUFLITERITEMOLD: {
        if ("layout/secondlou_fliter_item_old_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.SecondlouFliterItemOldBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for secondlou_fliter_item_old is invalid. Received: " + tag);
      }
    }
    return null;
  }

  private final ViewDataBinding internalGetViewDataBinding9(DataBindingComponent component, View view, int internalId, Object tag) {
    switch (internalId) {
      case LAYOUT_SECONDLOUPICLAYOUT: {
        if ("layout/secondlou_pic_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.SecondlouPicLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for secondlou_pic_layout is invalid. Received: " + tag);
      }
      case LAYOUT_SECONDLOUPOPUP: {
        if ("layout/secondlou_popup_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.SecondlouPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for secondlou_popup is invalid. Received: " + tag);
      }
      case LAYOUT_SEEDINGADDITEM: {
        if ("layout/seeding_add_item_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.SeedingAddItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for seeding_add_item is invalid. Received: " + tag);
      }
      case LAYOUT_SEEDINGITEMLAYOUT: {
        if ("layout/seeding_item_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.SeedingItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for seeding_item_layout is invalid. Received: " + tag);
      }
      case LAYOUT_SELECTDIALOGITEM: {
        if ("layout/select_dialog_item_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.SelectDialogItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for select_dialog_item is invalid. Received: " + tag);
      }
      case LAYOUT_SELECTDIALOGLAYOUT: {
        if ("layout/select_dialog_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.SelectDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for select_dialog_layout is invalid. Received: " + tag);
      }
      case LAYOUT_SETCOMMONLAYOUT: {
        if ("layout/set_common_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.SetCommonLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for set_common_layout is invalid. Received: " + tag);
      }
      case LAYOUT_SETNOTICELAYOUT: {
        if ("layout/set_notice_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.SetNoticeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for set_notice_layout is invalid. Received: " + tag);
      }
      case LAYOUT_SETPRIVATELAYOUT: {
        if ("layout/set_private_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.SetPrivateLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for set_private_layout is invalid. Received: " + tag);
      }
      case LAYOUT_SETTINGLAYOUT: {
        if ("layout/setting_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.SettingLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for setting_layout is invalid. Received: " + tag);
      }
      case LAYOUT_SHARECODEBUSINESSLAYOUT: {
        if ("layout/share_code_business_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ShareCodeBusinessLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for share_code_business_layout is invalid. Received: " + tag);
      }
      case LAYOUT_SHAREIMG: {
        if ("layout/share_img_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ShareImgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for share_img is invalid. Received: " + tag);
      }
      case LAYOUT_SHARENEWIMG: {
        if ("layout/share_new_img_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ShareNewImgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for share_new_img is invalid. Received: " + tag);
      }
      case LAYOUT_SHAREPOSTERLAYOUT: {
        if ("layout/share_poster_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.SharePosterLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for share_poster_layout is invalid. Received: " + tag);
      }
      case LAYOUT_SIMPLEDIALOGLAYOUT: {
        if ("layout/simple_dialog_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.SimpleDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for simple_dialog_layout is invalid. Received: " + tag);
      }
      case LAYOUT_SIMPLEFUNCTIONITEMLAYOUT: {
        if ("layout/simple_function_item_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.SimpleFunctionItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for simple_function_item_layout is invalid. Received: " + tag);
      }
      case LAYOUT_SQUAREITEMAUTHOR: {
        if ("layout/square_item_author_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.SquareItemAuthorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for square_item_author is invalid. Received: " + tag);
      }
      case LAYOUT_SQUARETOPICITEM: {
        if ("layout/square_topic_item_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.SquareTopicItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for square_topic_item is invalid. Received: " + tag);
      }
      case LAYOUT_SQUARETOPICLAYOUT: {
        if ("layout/square_topic_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.SquareTopicLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for square_topic_layout is invalid. Received: " + tag);
      }
      case LAYOUT_SUPERLOVELAYOUT: {
        if ("layout/super_love_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.SuperLoveLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for super_love_layout is invalid. Received: " + tag);
      }
      case LAYOUT_SYSTEMDIALOGFRAGMENTLAYOUT: {
        if ("layout/system_dialog_fragment_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.SystemDialogFragmentLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for system_dialog_fragment_layout is invalid. Received: " + tag);
      }
      case LAYOUT_TAGEXPERIENCEITEM: {
        if ("layout/tag_experience_item_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.TagExperienceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tag_experience_item is invalid. Received: " + tag);
      }
      case LAYOUT_TAGITEMLAYOUT: {
        if ("layout/tag_item_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.TagItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tag_item_layout is invalid. Received: " + tag);
      }
      case LAYOUT_TAGLISTFILTERITEM: {
        if ("layout/tag_list_filter_item_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.TagListFilterItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tag_list_filter_item is invalid. Received: " + tag);
      }
      case LAYOUT_TAGLISTHEAD: {
        if ("layout/tag_list_head_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.TagListHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tag_list_head is invalid. Received: " + tag);
      }
      case LAYOUT_TAGLISTRECOMMENDITEM: {
        if ("layout/tag_list_recommend_item_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.TagListRecommendItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tag_list_recommend_item is invalid. Received: " + tag);
      }
      case LAYOUT_TAGRECOMMENDITEMLAYOUT: {
        if ("layout/tag_recommend_item_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.TagRecommendItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tag_recommend_item_layout is invalid. Received: " + tag);
      }
      case LAYOUT_TAGRECOMMENDNORMAL: {
        if ("layout/tag_recommend_normal_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.TagRecommendNormalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tag_recommend_normal is invalid. Received: " + tag);
      }
      case LAYOUT_TAGTYPE0: {
        if ("layout/tag_type_0_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.TagType0BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tag_type_0 is invalid. Received: " + tag);
      }
      case LAYOUT_TAGTYPE1: {
        if ("layout/tag_type_1_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.TagType1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tag_type_1 is invalid. Received: " + tag);
      }
      case LAYOUT_TAGTYPE2: {
        if ("layout/tag_type_2_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.TagType2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tag_type_2 is invalid. Received: " + tag);
      }
      case LAYOUT_TAGTYPEBUSINESS: {
        if ("layout/tag_type_business_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.TagTypeBusinessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tag_type_business is invalid. Received: " + tag);
      }
      case LAYOUT_TEENAGEHOMEFRAGMENT: {
        if ("layout/teenage_home_fragment_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.TeenageHomeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for teenage_home_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_TEENAGELAYOUT: {
        if ("layout/teenage_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.TeenageLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for teenage_layout is invalid. Received: " + tag);
      }
      case LAYOUT_THREADCLOSEACTIONLAYOUT: {
        if ("layout/thread_close_action_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ThreadCloseActionLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for thread_close_action_layout is invalid. Received: " + tag);
      }
      case LAYOUT_THREADDETAILGOODSLAYOUT: {
        if ("layout/threaddetail_goods_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ThreaddetailGoodsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for threaddetail_goods_layout is invalid. Received: " + tag);
      }
      case LAYOUT_THREADDETAILNEWFOOTER: {
        if ("layout/threaddetail_new_footer_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ThreaddetailNewFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for threaddetail_new_footer is invalid. Received: " + tag);
      }
      case LAYOUT_TIMENEWSITEM: {
        if ("layout/time_news_item_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.TimeNewsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for time_news_item is invalid. Received: " + tag);
      }
      case LAYOUT_TITLECONTENTDIALOG: {
        if ("layout/title_content_dialog_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.TitleContentDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for title_content_dialog is invalid. Received: " + tag);
      }
      case LAYOUT_TWOSELECTLAYOUT: {
        if ("layout/two_select_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.TwoSelectLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for two_select_layout is invalid. Received: " + tag);
      }
      case LAYOUT_TYPIMAITEM: {
        if ("layout/typima_item_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.TypimaItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for typima_item is invalid. Received: " + tag);
      }
      case LAYOUT_UNIAPPLOAD: {
        if ("layout/uniapp_load_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.UniappLoadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uniapp_load is invalid. Received: " + tag);
      }
      case LAYOUT_USERACCOUNTLAYOUT: {
        if ("layout/user_account_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.UserAccountLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_account_layout is invalid. Received: " + tag);
      }
      case LAYOUT_USERBLACKLISTLAYOUT: {
        if ("layout/user_blacklist_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.UserBlacklistLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_blacklist_layout is invalid. Received: " + tag);
      }
      case LAYOUT_USERBLOCKLISTITEM: {
        if ("layout/user_blocklist_item_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.UserBlocklistItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_blocklist_item is invalid. Received: " + tag);
      }
      case LAYOUT_USERMEDALBOTTOMITEM: {
        if ("layout/user_medal_bottom_item_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.UserMedalBottomItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_medal_bottom_item is invalid. Received: " + tag);
      }
      case LAYOUT_USERMEDALDESITEM: {
        if ("layout/user_medal_des_item_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.UserMedalDesItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_medal_des_item is invalid. Received: " + tag);
      }
      case LAYOUT_USERMEDALHISTORYIMGITEM: {
        if ("layout/user_medal_history_img_item_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.UserMedalHistoryImgItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_medal_history_img_item is invalid. Received: " + tag);
      }
      case LAYOUT_USERMEDALHISTORYITEM: {
        if ("layout/user_medal_history_item_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.UserMedalHistoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_medal_history_item is invalid. Received: " + tag);
      }
      case LAYOUT_USERMEDALITEM: {
        if ("layout/user_medal_item_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.UserMedalItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_medal_item is invalid. Received: " + tag);
      }
    }
    return null;
  }

  private final ViewDataBinding internalGetViewDataBinding10(DataBindingComponent component, View view, int internalId, Object tag) {
    switch (internalId) {
      case LAYOUT_USERMEDALLAYOUT: {
        if ("layout/user_medal_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.UserMedalLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_medal_layout is invalid. Received: " + tag);
      }
      case LAYOUT_USERMEDALTOASTLAYOUT: {
        if ("layout/user_medal_toast_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.UserMedalToastLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_medal_toast_layout is invalid. Received: " + tag);
      }
      case LAYOUT_USERMEDALTOPITEM: {
        if ("layout/user_medal_top_item_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.UserMedalTopItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_medal_top_item is invalid. Received: " + tag);
      }
      case LAYOUT_USERMEDALTYPEITEM: {
        if ("layout/user_medal_type_item_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.UserMedalTypeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_medal_type_item is invalid. Received: " + tag);
      }
      case LAYOUT_USERMEDALWEARITEM: {
        if ("layout/user_medal_wear_item_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.UserMedalWearItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_medal_wear_item is invalid. Received: " + tag);
      }
      case LAYOUT_USERMEDALWEARLAYOUT: {
        if ("layout/user_medal_wear_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.UserMedalWearLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_medal_wear_layout is invalid. Received: " + tag);
      }
      case LAYOUT_USERMEDALWEARUSERITEM: {
        if ("layout/user_medal_wear_user_item_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.UserMedalWearUserItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_medal_wear_user_item is invalid. Received: " + tag);
      }
      case LAYOUT_VERSIONUPDATEDIALOG: {
        if ("layout/version_update_dialog_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.VersionUpdateDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for version_update_dialog is invalid. Received: " + tag);
      }
      case LAYOUT_VIDEOPLAYERLAYOUT: {
        if ("layout/video_player_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.VideoPlayerLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_player_layout is invalid. Received: " + tag);
      }
      case LAYOUT_VIPDIALOG: {
        if ("layout/vip_dialog_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.VipDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vip_dialog is invalid. Received: " + tag);
      }
      case LAYOUT_WXBINDFAILITEM: {
        if ("layout/wx_bind_fail_item_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.WxBindFailItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wx_bind_fail_item is invalid. Received: " + tag);
      }
      case LAYOUT_WXBINDDIALOGLAYOUT: {
        if ("layout/wxbind_dialog_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.WxbindDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wxbind_dialog_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ZUANENDLAYOUT: {
        if ("layout/zuan_end_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.ZuanEndLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for zuan_end_layout is invalid. Received: " + tag);
      }
      case LAYOUT_HOMEFAVRECOMMENDFRIENDSLAYOUT: {
        if ("layout/home_fav_recommend_friends_layout_0".equals(tag)) {
          return new com.elrimex.elrimex.databinding.HomeFavRecommendFriendsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_fav_recommend_friends_layout is invalid. Received: " + tag);
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_LOUCIRCLEANNOUNCEMENTLAYOUT: {
          if ("layout/lou_circle_announcement_layout_0".equals(tag)) {
            return new com.elrimex.elrimex.databinding.LouCircleAnnouncementLayoutBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for lou_circle_announcement_layout is invalid. Received: " + tag);
        }
        case LAYOUT_MEDALLISTITEMVIEWLAYOUT: {
          if ("layout/medal_listitem_view_layout_0".equals(tag)) {
            return new com.elrimex.elrimex.databinding.MedalListitemViewLayoutBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for medal_listitem_view_layout is invalid. Received: " + tag);
        }
        case LAYOUT_MEDALLISTITEMVIEWLAYOUTK: {
          if ("layout/medal_listitem_view_layout_k_0".equals(tag)) {
            return new com.elrimex.elrimex.databinding.MedalListitemViewLayoutKBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for medal_listitem_view_layout_k is invalid. Received: " + tag);
        }
        case LAYOUT_NORMALINPUTBARLAYOUT: {
          if ("layout/normal_inputbar_layout_0".equals(tag)) {
            return new com.elrimex.elrimex.databinding.NormalInputbarLayoutBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for normal_inputbar_layout is invalid. Received: " + tag);
        }
        case LAYOUT_VIDEOPLACEHOLDER: {
          if ("layout/video_place_holder_0".equals(tag)) {
            return new com.elrimex.elrimex.databinding.VideoPlaceHolderBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for video_place_holder is invalid. Received: " + tag);
        }
        case LAYOUT_VIDEOPLACEHOLDER2: {
          if ("layout/video_place_holder2_0".equals(tag)) {
            return new com.elrimex.elrimex.databinding.VideoPlaceHolder2BindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for video_place_holder2 is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(90);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.InputModel, "InputModel");
      sKeys.put(BR.activity, "activity");
      sKeys.put(BR.albumInfoEntity, "albumInfoEntity");
      sKeys.put(BR.avatar, "avatar");
      sKeys.put(BR.blur, "blur");
      sKeys.put(BR.boardEntity, "boardEntity");
      sKeys.put(BR.cancel, "cancel");
      sKeys.put(BR.cancleTxt, "cancleTxt");
      sKeys.put(BR.chatType, "chatType");
      sKeys.put(BR.close, "close");
      sKeys.put(BR.confirmTxt, "confirmTxt");
      sKeys.put(BR.conform, "conform");
      sKeys.put(BR.content, "content");
      sKeys.put(BR.contentStr, "contentStr");
      sKeys.put(BR.coupon, "coupon");
      sKeys.put(BR.crown, "crown");
      sKeys.put(BR.data, "data");
      sKeys.put(BR.date, "date");
      sKeys.put(BR.entity, "entity");
      sKeys.put(BR.fromHome, "fromHome");
      sKeys.put(BR.haoDianShopsEntity, "haoDianShopsEntity");
      sKeys.put(BR.headEntity, "headEntity");
      sKeys.put(BR.height, "height");
      sKeys.put(BR.iSelect, "iSelect");
      sKeys.put(BR.img, "img");
      sKeys.put(BR.imgShowType, "imgShowType");
      sKeys.put(BR.imgurl, "imgurl");
      sKeys.put(BR.index, "index");
      sKeys.put(BR.inputLayoutShow, "inputLayoutShow");
      sKeys.put(BR.isChange, "isChange");
      sKeys.put(BR.isMine, "isMine");
      sKeys.put(BR.isPayUser, "isPayUser");
      sKeys.put(BR.isSelect, "isSelect");
      sKeys.put(BR.isSelectNow, "isSelectNow");
      sKeys.put(BR.isShowReplyAndBottomLayout, "isShowReplyAndBottomLayout");
      sKeys.put(BR.isShowTag, "isShowTag");
      sKeys.put(BR.isShowTopic, "isShowTopic");
      sKeys.put(BR.isSingleImgOrVideo, "isSingleImgOrVideo");
      sKeys.put(BR.isVideo, "isVideo");
      sKeys.put(BR.item, "item");
      sKeys.put(BR.last, "last");
      sKeys.put(BR.level, "level");
      sKeys.put(BR.login, "login");
      sKeys.put(BR.m, "m");
      sKeys.put(BR.maxNameWidth, "maxNameWidth");
      sKeys.put(BR.medal, "medal");
      sKeys.put(BR.medals, "medals");
      sKeys.put(BR.modeView, "modeView");
      sKeys.put(BR.model, "model");
      sKeys.put(BR.modelView, "modelView");
      sKeys.put(BR.modleView, "modleView");
      sKeys.put(BR.modleiew, "modleiew");
      sKeys.put(BR.moreAction, "moreAction");
      sKeys.put(BR.mutilType, "mutilType");
      sKeys.put(BR.name, "name");
      sKeys.put(BR.nickName, "nickName");
      sKeys.put(BR.open, "open");
      sKeys.put(BR.p, "p");
      sKeys.put(BR.pageType, "pageType");
      sKeys.put(BR.position, "position");
      sKeys.put(BR.selected, "selected");
      sKeys.put(BR.selectedCount, "selectedCount");
      sKeys.put(BR.selectedIndex, "selectedIndex");
      sKeys.put(BR.shareCount, "shareCount");
      sKeys.put(BR.showBottom, "showBottom");
      sKeys.put(BR.showCrown, "showCrown");
      sKeys.put(BR.showMore, "showMore");
      sKeys.put(BR.showMore1, "showMore1");
      sKeys.put(BR.showMore2, "showMore2");
      sKeys.put(BR.showMore3, "showMore3");
      sKeys.put(BR.showRound, "showRound");
      sKeys.put(BR.showTop, "showTop");
      sKeys.put(BR.spanCount, "spanCount");
      sKeys.put(BR.statusHeight, "statusHeight");
      sKeys.put(BR.time, "time");
      sKeys.put(BR.tip, "tip");
      sKeys.put(BR.tips, "tips");
      sKeys.put(BR.title, "title");
      sKeys.put(BR.titleEntity, "titleEntity");
      sKeys.put(BR.type, "type");
      sKeys.put(BR.user, "user");
      sKeys.put(BR.userBind, "userBind");
      sKeys.put(BR.userLogin, "userLogin");
      sKeys.put(BR.v, "v");
      sKeys.put(BR.viewModel, "viewModel");
      sKeys.put(BR.vm, "vm");
      sKeys.put(BR.width, "width");
      sKeys.put(BR.zan, "zan");
      sKeys.put(BR.zanCount, "zanCount");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(516);

    static {
      sKeys.put("layout/about_layout_0", com.elrimex.elrimex.R.layout.about_layout);
      sKeys.put("layout/activity_alltimenews_layout_0", com.elrimex.elrimex.R.layout.activity_alltimenews_layout);
      sKeys.put("layout/activity_business_comment_0", com.elrimex.elrimex.R.layout.activity_business_comment);
      sKeys.put("layout/activity_chat_0", com.elrimex.elrimex.R.layout.activity_chat);
      sKeys.put("layout/activity_circle_search_0", com.elrimex.elrimex.R.layout.activity_circle_search);
      sKeys.put("layout/activity_clip_board_setting_0", com.elrimex.elrimex.R.layout.activity_clip_board_setting);
      sKeys.put("layout/activity_cqpost_select_0", com.elrimex.elrimex.R.layout.activity_cqpost_select);
      sKeys.put("layout/activity_cqselect_circle_0", com.elrimex.elrimex.R.layout.activity_cqselect_circle);
      sKeys.put("layout/activity_create_gather_0", com.elrimex.elrimex.R.layout.activity_create_gather);
      sKeys.put("layout/activity_diary_before_0", com.elrimex.elrimex.R.layout.activity_diary_before);
      sKeys.put("layout/activity_editview_0", com.elrimex.elrimex.R.layout.activity_editview);
      sKeys.put("layout/activity_elder_mode_set_0", com.elrimex.elrimex.R.layout.activity_elder_mode_set);
      sKeys.put("layout/activity_feedback_0", com.elrimex.elrimex.R.layout.activity_feedback);
      sKeys.put("layout/activity_gather_0", com.elrimex.elrimex.R.layout.activity_gather);
      sKeys.put("layout/activity_gather_add_remove_0", com.elrimex.elrimex.R.layout.activity_gather_add_remove);
      sKeys.put("layout/activity_get_other_shop_good_info_0", com.elrimex.elrimex.R.layout.activity_get_other_shop_good_info);
      sKeys.put("layout/activity_lou_helper_0", com.elrimex.elrimex.R.layout.activity_lou_helper);
      sKeys.put("layout/activity_love_and_visit_0", com.elrimex.elrimex.R.layout.activity_love_and_visit);
      sKeys.put("layout/activity_love_register_guide_0", com.elrimex.elrimex.R.layout.activity_love_register_guide);
      sKeys.put("layout/activity_medal_detail_0", com.elrimex.elrimex.R.layout.activity_medal_detail);
      sKeys.put("layout/activity_modelpost_0", com.elrimex.elrimex.R.layout.activity_modelpost);
      sKeys.put("layout/activity_msg_notice_0", com.elrimex.elrimex.R.layout.activity_msg_notice);
      sKeys.put("layout/activity_msg_set_0", com.elrimex.elrimex.R.layout.activity_msg_set);
      sKeys.put("layout/activity_my_atten_0", com.elrimex.elrimex.R.layout.activity_my_atten);
      sKeys.put("layout/activity_my_reply_0", com.elrimex.elrimex.R.layout.activity_my_reply);
      sKeys.put("layout/activity_new_pic_edit_0", com.elrimex.elrimex.R.layout.activity_new_pic_edit);
      sKeys.put("layout/activity_new_pic_pick_0", com.elrimex.elrimex.R.layout.activity_new_pic_pick);
      sKeys.put("layout/activity_new_post_0", com.elrimex.elrimex.R.layout.activity_new_post);
      sKeys.put("layout/activity_new_report_0", com.elrimex.elrimex.R.layout.activity_new_report);
      sKeys.put("layout/activity_new_video_pick_0", com.elrimex.elrimex.R.layout.activity_new_video_pick);
      sKeys.put("layout/activity_post_img_detail_0", com.elrimex.elrimex.R.layout.activity_post_img_detail);
      sKeys.put("layout/activity_post_secret_0", com.elrimex.elrimex.R.layout.activity_post_secret);
      sKeys.put("layout/activity_post_select_0", com.elrimex.elrimex.R.layout.activity_post_select);
      sKeys.put("layout/activity_post_to_0", com.elrimex.elrimex.R.layout.activity_post_to);
      sKeys.put("layout/activity_ranking_list_0", com.elrimex.elrimex.R.layout.activity_ranking_list);
      sKeys.put("layout/activity_search_0", com.elrimex.elrimex.R.layout.activity_search);
      sKeys.put("layout/activity_search_company_0", com.elrimex.elrimex.R.layout.activity_search_company);
      sKeys.put("layout/activity_select_designer_0", com.elrimex.elrimex.R.layout.activity_select_designer);
      sKeys.put("layout/activity_select_pic_next_0", com.elrimex.elrimex.R.layout.activity_select_pic_next);
      sKeys.put("layout/activity_setting_text_size_0", com.elrimex.elrimex.R.layout.activity_setting_text_size);
      sKeys.put("layout/activity_share_chat_0", com.elrimex.elrimex.R.layout.activity_share_chat);
      sKeys.put("layout/activity_simple_functioin_0", com.elrimex.elrimex.R.layout.activity_simple_functioin);
      sKeys.put("layout/activity_simple_thread_detail_0", com.elrimex.elrimex.R.layout.activity_simple_thread_detail);
      sKeys.put("layout/activity_tag_list_0", com.elrimex.elrimex.R.layout.activity_tag_list);
      sKeys.put("layout/activity_teenage_mode_set_0", com.elrimex.elrimex.R.layout.activity_teenage_mode_set);
      sKeys.put("layout/activity_teenage_reset_pwd_0", com.elrimex.elrimex.R.layout.activity_teenage_reset_pwd);
      sKeys.put("layout/activity_teenage_set_pwd_0", com.elrimex.elrimex.R.layout.activity_teenage_set_pwd);
      sKeys.put("layout/activity_topic_post_0", com.elrimex.elrimex.R.layout.activity_topic_post);
      sKeys.put("layout/activity_uni_app_share_0", com.elrimex.elrimex.R.layout.activity_uni_app_share);
      sKeys.put("layout/activity_video_compress_0", com.elrimex.elrimex.R.layout.activity_video_compress);
      sKeys.put("layout/activity_vip_close_account_info_0", com.elrimex.elrimex.R.layout.activity_vip_close_account_info);
      sKeys.put("layout/activity_vip_mime_0", com.elrimex.elrimex.R.layout.activity_vip_mime);
      sKeys.put("layout/activity_vip_setting_0", com.elrimex.elrimex.R.layout.activity_vip_setting);
      sKeys.put("layout/activity_wx_bind_fail_0", com.elrimex.elrimex.R.layout.activity_wx_bind_fail);
      sKeys.put("layout/add_account_layout_0", com.elrimex.elrimex.R.layout.add_account_layout);
      sKeys.put("layout/all_pub_layout_0", com.elrimex.elrimex.R.layout.all_pub_layout);
      sKeys.put("layout/atten_layout_attention_0", com.elrimex.elrimex.R.layout.atten_layout_attention);
      sKeys.put("layout/atten_layout_empty_0", com.elrimex.elrimex.R.layout.atten_layout_empty);
      sKeys.put("layout/atten_layout_recommend_0", com.elrimex.elrimex.R.layout.atten_layout_recommend);
      sKeys.put("layout/atten_layout_txt_0", com.elrimex.elrimex.R.layout.atten_layout_txt);
      sKeys.put("layout/atten_ok_dialog_0", com.elrimex.elrimex.R.layout.atten_ok_dialog);
      sKeys.put("layout/atten_top_layout_0", com.elrimex.elrimex.R.layout.atten_top_layout);
      sKeys.put("layout/avatar_details_layout_0", com.elrimex.elrimex.R.layout.avatar_details_layout);
      sKeys.put("layout/base_function_notice_layout_0", com.elrimex.elrimex.R.layout.base_function_notice_layout);
      sKeys.put("layout/base_threadlist_item_loading_0", com.elrimex.elrimex.R.layout.base_threadlist_item_loading);
      sKeys.put("layout/base_threadlist_layout_0", com.elrimex.elrimex.R.layout.base_threadlist_layout);
      sKeys.put("layout/base_threadlist_loading_0", com.elrimex.elrimex.R.layout.base_threadlist_loading);
      sKeys.put("layout/base_threadlist_no_more_layout_0", com.elrimex.elrimex.R.layout.base_threadlist_no_more_layout);
      sKeys.put("layout/base_threadlist_top_layout_0", com.elrimex.elrimex.R.layout.base_threadlist_top_layout);
      sKeys.put("layout/black_layout_0", com.elrimex.elrimex.R.layout.black_layout);
      sKeys.put("layout/business_book_dialog_0", com.elrimex.elrimex.R.layout.business_book_dialog);
      sKeys.put("layout/business_comment_dialog_0", com.elrimex.elrimex.R.layout.business_comment_dialog);
      sKeys.put("layout/business_location_dialog_0", com.elrimex.elrimex.R.layout.business_location_dialog);
      sKeys.put("layout/bussiness_threadlist_layout_0", com.elrimex.elrimex.R.layout.bussiness_threadlist_layout);
      sKeys.put("layout/cancel_attention_0", com.elrimex.elrimex.R.layout.cancel_attention);
      sKeys.put("layout/change_pwd_layout_0", com.elrimex.elrimex.R.layout.change_pwd_layout);
      sKeys.put("layout/chat_bottom_item_0", com.elrimex.elrimex.R.layout.chat_bottom_item);
      sKeys.put("layout/chat_layout_auto_reply_item_0", com.elrimex.elrimex.R.layout.chat_layout_auto_reply_item);
      sKeys.put("layout/chat_layout_auto_reply_item_item_0", com.elrimex.elrimex.R.layout.chat_layout_auto_reply_item_item);
      sKeys.put("layout/chat_layout_business_coupon_0", com.elrimex.elrimex.R.layout.chat_layout_business_coupon);
      sKeys.put("layout/chat_layout_business_designer_0", com.elrimex.elrimex.R.layout.chat_layout_business_designer);
      sKeys.put("layout/chat_layout_business_fast_send_0", com.elrimex.elrimex.R.layout.chat_layout_business_fast_send);
      sKeys.put("layout/chat_layout_business_menu_0", com.elrimex.elrimex.R.layout.chat_layout_business_menu);
      sKeys.put("layout/chat_layout_business_normal_0", com.elrimex.elrimex.R.layout.chat_layout_business_normal);
      sKeys.put("layout/chat_layout_business_shop_0", com.elrimex.elrimex.R.layout.chat_layout_business_shop);
      sKeys.put("layout/chat_layout_empty_0", com.elrimex.elrimex.R.layout.chat_layout_empty);
      sKeys.put("layout/chat_layout_footer_0", com.elrimex.elrimex.R.layout.chat_layout_footer);
      sKeys.put("layout/chat_layout_receive_auto_reply_0", com.elrimex.elrimex.R.layout.chat_layout_receive_auto_reply);
      sKeys.put("layout/chat_layout_receive_business_coupon_0", com.elrimex.elrimex.R.layout.chat_layout_receive_business_coupon);
      sKeys.put("layout/chat_layout_receive_business_designer_0", com.elrimex.elrimex.R.layout.chat_layout_receive_business_designer);
      sKeys.put("layout/chat_layout_receive_business_menu_0", com.elrimex.elrimex.R.layout.chat_layout_receive_business_menu);
      sKeys.put("layout/chat_layout_receive_business_normal_0", com.elrimex.elrimex.R.layout.chat_layout_receive_business_normal);
      sKeys.put("layout/chat_layout_receive_business_shop_0", com.elrimex.elrimex.R.layout.chat_layout_receive_business_shop);
      sKeys.put("layout/chat_layout_receive_gif_0", com.elrimex.elrimex.R.layout.chat_layout_receive_gif);
      sKeys.put("layout/chat_layout_receive_pic_0", com.elrimex.elrimex.R.layout.chat_layout_receive_pic);
      sKeys.put("layout/chat_layout_receive_share_0", com.elrimex.elrimex.R.layout.chat_layout_receive_share);
      sKeys.put("layout/chat_layout_receive_shop_0", com.elrimex.elrimex.R.layout.chat_layout_receive_shop);
      sKeys.put("layout/chat_layout_receive_source_0", com.elrimex.elrimex.R.layout.chat_layout_receive_source);
      sKeys.put("layout/chat_layout_receive_txt_0", com.elrimex.elrimex.R.layout.chat_layout_receive_txt);
      sKeys.put("layout/chat_layout_send_auto_reply_0", com.elrimex.elrimex.R.layout.chat_layout_send_auto_reply);
      sKeys.put("layout/chat_layout_send_business_coupon_0", com.elrimex.elrimex.R.layout.chat_layout_send_business_coupon);
      sKeys.put("layout/chat_layout_send_business_designer_0", com.elrimex.elrimex.R.layout.chat_layout_send_business_designer);
      sKeys.put("layout/chat_layout_send_business_menu_0", com.elrimex.elrimex.R.layout.chat_layout_send_business_menu);
      sKeys.put("layout/chat_layout_send_business_normal_0", com.elrimex.elrimex.R.layout.chat_layout_send_business_normal);
      sKeys.put("layout/chat_layout_send_business_shop_0", com.elrimex.elrimex.R.layout.chat_layout_send_business_shop);
      sKeys.put("layout/chat_layout_send_gif_0", com.elrimex.elrimex.R.layout.chat_layout_send_gif);
      sKeys.put("layout/chat_layout_send_pic_0", com.elrimex.elrimex.R.layout.chat_layout_send_pic);
      sKeys.put("layout/chat_layout_send_share_0", com.elrimex.elrimex.R.layout.chat_layout_send_share);
      sKeys.put("layout/chat_layout_send_shop_0", com.elrimex.elrimex.R.layout.chat_layout_send_shop);
      sKeys.put("layout/chat_layout_send_txt_0", com.elrimex.elrimex.R.layout.chat_layout_send_txt);
      sKeys.put("layout/chat_layout_share_item_0", com.elrimex.elrimex.R.layout.chat_layout_share_item);
      sKeys.put("layout/chat_layout_shop_item_0", com.elrimex.elrimex.R.layout.chat_layout_shop_item);
      sKeys.put("layout/chat_layout_tip_0", com.elrimex.elrimex.R.layout.chat_layout_tip);
      sKeys.put("layout/chat_layout_tip_item_0", com.elrimex.elrimex.R.layout.chat_layout_tip_item);
      sKeys.put("layout/chat_list_layout_empty_0", com.elrimex.elrimex.R.layout.chat_list_layout_empty);
      sKeys.put("layout/chat_popup_window_0", com.elrimex.elrimex.R.layout.chat_popup_window);
      sKeys.put("layout/chat_popup_window_item_0", com.elrimex.elrimex.R.layout.chat_popup_window_item);
      sKeys.put("layout/chat_revert_0", com.elrimex.elrimex.R.layout.chat_revert);
      sKeys.put("layout/chat_title_bar_0", com.elrimex.elrimex.R.layout.chat_title_bar);
      sKeys.put("layout/choose_sex_layout_0", com.elrimex.elrimex.R.layout.choose_sex_layout);
      sKeys.put("layout/circle_search_empty_0", com.elrimex.elrimex.R.layout.circle_search_empty);
      sKeys.put("layout/circle_search_empty_new_0", com.elrimex.elrimex.R.layout.circle_search_empty_new);
      sKeys.put("layout/circle_search_item_0", com.elrimex.elrimex.R.layout.circle_search_item);
      sKeys.put("layout/code_login_layout_0", com.elrimex.elrimex.R.layout.code_login_layout);
      sKeys.put("layout/command_dialog_layout_0", com.elrimex.elrimex.R.layout.command_dialog_layout);
      sKeys.put("layout/conceal_layout_0", com.elrimex.elrimex.R.layout.conceal_layout);
      sKeys.put("layout/contact_top_layout_0", com.elrimex.elrimex.R.layout.contact_top_layout);
      sKeys.put("layout/cq_item_post_topic_0", com.elrimex.elrimex.R.layout.cq_item_post_topic);
      sKeys.put("layout/cq_item_post_topic_business_0", com.elrimex.elrimex.R.layout.cq_item_post_topic_business);
      sKeys.put("layout/cq_post_select_tag_dialog_0", com.elrimex.elrimex.R.layout.cq_post_select_tag_dialog);
      sKeys.put("layout/cq_post_tag_dialog_item_0", com.elrimex.elrimex.R.layout.cq_post_tag_dialog_item);
      sKeys.put("layout/create_gather_item_0", com.elrimex.elrimex.R.layout.create_gather_item);
      sKeys.put("layout/decoration_dialog_layout_0", com.elrimex.elrimex.R.layout.decoration_dialog_layout);
      sKeys.put("layout/del_atten_layout_0", com.elrimex.elrimex.R.layout.del_atten_layout);
      sKeys.put("layout/del_love_account_dialog_0", com.elrimex.elrimex.R.layout.del_love_account_dialog);
      sKeys.put("layout/del_thread_layout_0", com.elrimex.elrimex.R.layout.del_thread_layout);
      sKeys.put("layout/designer_item_0", com.elrimex.elrimex.R.layout.designer_item);
      sKeys.put("layout/dialog_bottom_options_0", com.elrimex.elrimex.R.layout.dialog_bottom_options);
      sKeys.put("layout/dialog_business_single_tip_layout_0", com.elrimex.elrimex.R.layout.dialog_business_single_tip_layout);
      sKeys.put("layout/dialog_business_tip_layout_0", com.elrimex.elrimex.R.layout.dialog_business_tip_layout);
      sKeys.put("layout/dialog_diary_select_style_0", com.elrimex.elrimex.R.layout.dialog_diary_select_style);
      sKeys.put("layout/dialog_loading_0", com.elrimex.elrimex.R.layout.dialog_loading);
      sKeys.put("layout/dialog_one_btn_0", com.elrimex.elrimex.R.layout.dialog_one_btn);
      sKeys.put("layout/dialog_video_content_declaration_0", com.elrimex.elrimex.R.layout.dialog_video_content_declaration);
      sKeys.put("layout/diamond_hearer_layout_0", com.elrimex.elrimex.R.layout.diamond_hearer_layout);
      sKeys.put("layout/diamond_list_layout_0", com.elrimex.elrimex.R.layout.diamond_list_layout);
      sKeys.put("layout/diamond_thread_item_0", com.elrimex.elrimex.R.layout.diamond_thread_item);
      sKeys.put("layout/directional_dialog_0", com.elrimex.elrimex.R.layout.directional_dialog);
      sKeys.put("layout/edit_loveinfo_dialog_layout_0", com.elrimex.elrimex.R.layout.edit_loveinfo_dialog_layout);
      sKeys.put("layout/edit_userinfo_layout_0", com.elrimex.elrimex.R.layout.edit_userinfo_layout);
      sKeys.put("layout/edu_answer_item_0", com.elrimex.elrimex.R.layout.edu_answer_item);
      sKeys.put("layout/edu_branch_item_0", com.elrimex.elrimex.R.layout.edu_branch_item);
      sKeys.put("layout/edu_cell_item_0", com.elrimex.elrimex.R.layout.edu_cell_item);
      sKeys.put("layout/edu_competition_item_0", com.elrimex.elrimex.R.layout.edu_competition_item);
      sKeys.put("layout/edu_counterpart_0", com.elrimex.elrimex.R.layout.edu_counterpart);
      sKeys.put("layout/edu_counterpart_item_0", com.elrimex.elrimex.R.layout.edu_counterpart_item);
      sKeys.put("layout/edu_overview_item_0", com.elrimex.elrimex.R.layout.edu_overview_item);
      sKeys.put("layout/edu_previous_item_0", com.elrimex.elrimex.R.layout.edu_previous_item);
      sKeys.put("layout/edu_warning_dialog_0", com.elrimex.elrimex.R.layout.edu_warning_dialog);
      sKeys.put("layout/edu_warning_item_0", com.elrimex.elrimex.R.layout.edu_warning_item);
      sKeys.put("layout/exit_layout_0", com.elrimex.elrimex.R.layout.exit_layout);
      sKeys.put("layout/expression_popup_window_0", com.elrimex.elrimex.R.layout.expression_popup_window);
      sKeys.put("layout/face_0", com.elrimex.elrimex.R.layout.face);
      sKeys.put("layout/face_layout_new_0", com.elrimex.elrimex.R.layout.face_layout_new);
      sKeys.put("layout/face_layout_page_item_0", com.elrimex.elrimex.R.layout.face_layout_page_item);
      sKeys.put("layout/fans_top_item_0", com.elrimex.elrimex.R.layout.fans_top_item);
      sKeys.put("layout/fav_layout_0", com.elrimex.elrimex.R.layout.fav_layout);
      sKeys.put("layout/fav_post_layout_0", com.elrimex.elrimex.R.layout.fav_post_layout);
      sKeys.put("layout/fav_search_layout_0", com.elrimex.elrimex.R.layout.fav_search_layout);
      sKeys.put("layout/feedback_item_0", com.elrimex.elrimex.R.layout.feedback_item);
      sKeys.put("layout/findsearch_layout_0", com.elrimex.elrimex.R.layout.findsearch_layout);
      sKeys.put("layout/footer_blank_0", com.elrimex.elrimex.R.layout.footer_blank);
      sKeys.put("layout/fragment_bussiness_threadlist_layout_0", com.elrimex.elrimex.R.layout.fragment_bussiness_threadlist_layout);
      sKeys.put("layout/fragment_edu_0", com.elrimex.elrimex.R.layout.fragment_edu);
      sKeys.put("layout/fragment_fav_parent_0", com.elrimex.elrimex.R.layout.fragment_fav_parent);
      sKeys.put("layout/fragment_friends_circle_layout_0", com.elrimex.elrimex.R.layout.fragment_friends_circle_layout);
      sKeys.put("layout/fragment_gather_layout_0", com.elrimex.elrimex.R.layout.fragment_gather_layout);
      sKeys.put("layout/fragment_gtl_tags_pager_0", com.elrimex.elrimex.R.layout.fragment_gtl_tags_pager);
      sKeys.put("layout/fragment_his_zan_0", com.elrimex.elrimex.R.layout.fragment_his_zan);
      sKeys.put("layout/fragment_hot_topic_0", com.elrimex.elrimex.R.layout.fragment_hot_topic);
      sKeys.put("layout/fragment_love_lou_0", com.elrimex.elrimex.R.layout.fragment_love_lou);
      sKeys.put("layout/fragment_main_find_0", com.elrimex.elrimex.R.layout.fragment_main_find);
      sKeys.put("layout/fragment_main_square_0", com.elrimex.elrimex.R.layout.fragment_main_square);
      sKeys.put("layout/fragment_my_home_page_0", com.elrimex.elrimex.R.layout.fragment_my_home_page);
      sKeys.put("layout/fragment_new_message_0", com.elrimex.elrimex.R.layout.fragment_new_message);
      sKeys.put("layout/fragment_new_my_circle_0", com.elrimex.elrimex.R.layout.fragment_new_my_circle);
      sKeys.put("layout/fragment_optimise_business_0", com.elrimex.elrimex.R.layout.fragment_optimise_business);
      sKeys.put("layout/fragment_optimise_circle_0", com.elrimex.elrimex.R.layout.fragment_optimise_circle);
      sKeys.put("layout/fragment_optimise_empty_0", com.elrimex.elrimex.R.layout.fragment_optimise_empty);
      sKeys.put("layout/fragment_optimise_end_0", com.elrimex.elrimex.R.layout.fragment_optimise_end);
      sKeys.put("layout/fragment_optimise_pic_0", com.elrimex.elrimex.R.layout.fragment_optimise_pic);
      sKeys.put("layout/fragment_optimise_post_0", com.elrimex.elrimex.R.layout.fragment_optimise_post);
      sKeys.put("layout/fragment_optimise_user_0", com.elrimex.elrimex.R.layout.fragment_optimise_user);
      sKeys.put("layout/fragment_optimise_user_pop_0", com.elrimex.elrimex.R.layout.fragment_optimise_user_pop);
      sKeys.put("layout/fragment_post_select_0", com.elrimex.elrimex.R.layout.fragment_post_select);
      sKeys.put("layout/fragment_post_select_foot_0", com.elrimex.elrimex.R.layout.fragment_post_select_foot);
      sKeys.put("layout/fragment_recommend_home_0", com.elrimex.elrimex.R.layout.fragment_recommend_home);
      sKeys.put("layout/fragment_second_lou_0", com.elrimex.elrimex.R.layout.fragment_second_lou);
      sKeys.put("layout/fragment_select_topic_0", com.elrimex.elrimex.R.layout.fragment_select_topic);
      sKeys.put("layout/fragment_tag_list_0", com.elrimex.elrimex.R.layout.fragment_tag_list);
      sKeys.put("layout/fragment_time_news_list_0", com.elrimex.elrimex.R.layout.fragment_time_news_list);
      sKeys.put("layout/fragment_web_0", com.elrimex.elrimex.R.layout.fragment_web);
      sKeys.put("layout/gather_actions_layout_0", com.elrimex.elrimex.R.layout.gather_actions_layout);
      sKeys.put("layout/gather_detail_first_tip_layout_0", com.elrimex.elrimex.R.layout.gather_detail_first_tip_layout);
      sKeys.put("layout/gather_detail_sort_layout_0", com.elrimex.elrimex.R.layout.gather_detail_sort_layout);
      sKeys.put("layout/gather_dialog_0", com.elrimex.elrimex.R.layout.gather_dialog);
      sKeys.put("layout/gather_dialog_empty_0", com.elrimex.elrimex.R.layout.gather_dialog_empty);
      sKeys.put("layout/gather_dialog_item_0", com.elrimex.elrimex.R.layout.gather_dialog_item);
      sKeys.put("layout/gather_dialog_list_item_0", com.elrimex.elrimex.R.layout.gather_dialog_list_item);
      sKeys.put("layout/gather_empty_layout_0", com.elrimex.elrimex.R.layout.gather_empty_layout);
      sKeys.put("layout/gather_err_layout_0", com.elrimex.elrimex.R.layout.gather_err_layout);
      sKeys.put("layout/gather_fragment_list_header_layout_0", com.elrimex.elrimex.R.layout.gather_fragment_list_header_layout);
      sKeys.put("layout/gather_guidle_mypost_0", com.elrimex.elrimex.R.layout.gather_guidle_mypost);
      sKeys.put("layout/gather_home_item_layout_0", com.elrimex.elrimex.R.layout.gather_home_item_layout);
      sKeys.put("layout/gather_item_layout_0", com.elrimex.elrimex.R.layout.gather_item_layout);
      sKeys.put("layout/gather_list_dialog_0", com.elrimex.elrimex.R.layout.gather_list_dialog);
      sKeys.put("layout/gather_thread_checked_layout_0", com.elrimex.elrimex.R.layout.gather_thread_checked_layout);
      sKeys.put("layout/hd_album_item_0", com.elrimex.elrimex.R.layout.hd_album_item);
      sKeys.put("layout/hd_pos_item_0", com.elrimex.elrimex.R.layout.hd_pos_item);
      sKeys.put("layout/his_arrangement_mode_0", com.elrimex.elrimex.R.layout.his_arrangement_mode);
      sKeys.put("layout/his_personal_intro_0", com.elrimex.elrimex.R.layout.his_personal_intro);
      sKeys.put("layout/his_zan_empty_item_0", com.elrimex.elrimex.R.layout.his_zan_empty_item);
      sKeys.put("layout/his_zan_img_item_0", com.elrimex.elrimex.R.layout.his_zan_img_item);
      sKeys.put("layout/his_zan_month_item_0", com.elrimex.elrimex.R.layout.his_zan_month_item);
      sKeys.put("layout/his_zan_text_item_0", com.elrimex.elrimex.R.layout.his_zan_text_item);
      sKeys.put("layout/hishome_newtop_layout_0", com.elrimex.elrimex.R.layout.hishome_newtop_layout);
      sKeys.put("layout/hispost_layout_0", com.elrimex.elrimex.R.layout.hispost_layout);
      sKeys.put("layout/home_fans_item_0", com.elrimex.elrimex.R.layout.home_fans_item);
      sKeys.put("layout/home_fans_layout_0", com.elrimex.elrimex.R.layout.home_fans_layout);
      sKeys.put("layout/home_focus_top_layout_0", com.elrimex.elrimex.R.layout.home_focus_top_layout);
      sKeys.put("layout/home_fragment_0", com.elrimex.elrimex.R.layout.home_fragment);
      sKeys.put("layout/home_goods_item_0", com.elrimex.elrimex.R.layout.home_goods_item);
      sKeys.put("layout/home_goods_layout_0", com.elrimex.elrimex.R.layout.home_goods_layout);
      sKeys.put("layout/home_goods_type_0", com.elrimex.elrimex.R.layout.home_goods_type);
      sKeys.put("layout/home_industry_three_layout_0", com.elrimex.elrimex.R.layout.home_industry_three_layout);
      sKeys.put("layout/home_looking_record_layout_0", com.elrimex.elrimex.R.layout.home_looking_record_layout);
      sKeys.put("layout/home_parallax_adv_0", com.elrimex.elrimex.R.layout.home_parallax_adv);
      sKeys.put("layout/home_publish_type0_0", com.elrimex.elrimex.R.layout.home_publish_type0);
      sKeys.put("layout/home_publish_type1_0", com.elrimex.elrimex.R.layout.home_publish_type1);
      sKeys.put("layout/home_recommend_friends_item_0", com.elrimex.elrimex.R.layout.home_recommend_friends_item);
      sKeys.put("layout/home_recommend_friends_layout_0", com.elrimex.elrimex.R.layout.home_recommend_friends_layout);
      sKeys.put("layout/home_search_layout_0", com.elrimex.elrimex.R.layout.home_search_layout);
      sKeys.put("layout/home_single_img_layout_0", com.elrimex.elrimex.R.layout.home_single_img_layout);
      sKeys.put("layout/home_slide_menu_0", com.elrimex.elrimex.R.layout.home_slide_menu);
      sKeys.put("layout/home_slide_menu_head_0", com.elrimex.elrimex.R.layout.home_slide_menu_head);
      sKeys.put("layout/home_thread_new_single_model_0", com.elrimex.elrimex.R.layout.home_thread_new_single_model);
      sKeys.put("layout/home_thread_top_0", com.elrimex.elrimex.R.layout.home_thread_top);
      sKeys.put("layout/home_thread_top_layout_0", com.elrimex.elrimex.R.layout.home_thread_top_layout);
      sKeys.put("layout/home_top_adv_0", com.elrimex.elrimex.R.layout.home_top_adv);
      sKeys.put("layout/hongbao_dialog_0", com.elrimex.elrimex.R.layout.hongbao_dialog);
      sKeys.put("layout/hot_topic_adv_item_layout_0", com.elrimex.elrimex.R.layout.hot_topic_adv_item_layout);
      sKeys.put("layout/hot_topic_item_layout_0", com.elrimex.elrimex.R.layout.hot_topic_item_layout);
      sKeys.put("layout/idle_layout_0", com.elrimex.elrimex.R.layout.idle_layout);
      sKeys.put("layout/interest_threadlist_title_0", com.elrimex.elrimex.R.layout.interest_threadlist_title);
      sKeys.put("layout/item_base_tl_adv_thread_0", com.elrimex.elrimex.R.layout.item_base_tl_adv_thread);
      sKeys.put("layout/item_base_tl_error_0", com.elrimex.elrimex.R.layout.item_base_tl_error);
      sKeys.put("layout/item_base_tl_single_normal_0", com.elrimex.elrimex.R.layout.item_base_tl_single_normal);
      sKeys.put("layout/item_base_tl_stick_thread_0", com.elrimex.elrimex.R.layout.item_base_tl_stick_thread);
      sKeys.put("layout/item_bbs_0", com.elrimex.elrimex.R.layout.item_bbs);
      sKeys.put("layout/item_bbs_list_0", com.elrimex.elrimex.R.layout.item_bbs_list);
      sKeys.put("layout/item_bottom_select_0", com.elrimex.elrimex.R.layout.item_bottom_select);
      sKeys.put("layout/item_business_gtl_answer_0", com.elrimex.elrimex.R.layout.item_business_gtl_answer);
      sKeys.put("layout/item_business_gtl_banner_img_0", com.elrimex.elrimex.R.layout.item_business_gtl_banner_img);
      sKeys.put("layout/item_business_gtl_branch_0", com.elrimex.elrimex.R.layout.item_business_gtl_branch);
      sKeys.put("layout/item_business_gtl_case_item_0", com.elrimex.elrimex.R.layout.item_business_gtl_case_item);
      sKeys.put("layout/item_business_gtl_comment_item_0", com.elrimex.elrimex.R.layout.item_business_gtl_comment_item);
      sKeys.put("layout/item_business_gtl_common_title_0", com.elrimex.elrimex.R.layout.item_business_gtl_common_title);
      sKeys.put("layout/item_business_gtl_competition_0", com.elrimex.elrimex.R.layout.item_business_gtl_competition);
      sKeys.put("layout/item_business_gtl_coupon_item_0", com.elrimex.elrimex.R.layout.item_business_gtl_coupon_item);
      sKeys.put("layout/item_business_gtl_designer_item_0", com.elrimex.elrimex.R.layout.item_business_gtl_designer_item);
      sKeys.put("layout/item_business_gtl_edu_thread_0", com.elrimex.elrimex.R.layout.item_business_gtl_edu_thread);
      sKeys.put("layout/item_business_gtl_edu_title_0", com.elrimex.elrimex.R.layout.item_business_gtl_edu_title);
      sKeys.put("layout/item_business_gtl_env_0", com.elrimex.elrimex.R.layout.item_business_gtl_env);
      sKeys.put("layout/item_business_gtl_goods_item_0", com.elrimex.elrimex.R.layout.item_business_gtl_goods_item);
      sKeys.put("layout/item_business_gtl_hall_item_0", com.elrimex.elrimex.R.layout.item_business_gtl_hall_item);
      sKeys.put("layout/item_business_gtl_head_0", com.elrimex.elrimex.R.layout.item_business_gtl_head);
      sKeys.put("layout/item_business_gtl_img_0", com.elrimex.elrimex.R.layout.item_business_gtl_img);
      sKeys.put("layout/item_business_gtl_intro_0", com.elrimex.elrimex.R.layout.item_business_gtl_intro);
      sKeys.put("layout/item_business_gtl_menu_item_0", com.elrimex.elrimex.R.layout.item_business_gtl_menu_item);
      sKeys.put("layout/item_business_gtl_overview_0", com.elrimex.elrimex.R.layout.item_business_gtl_overview);
      sKeys.put("layout/item_business_gtl_put_up_0", com.elrimex.elrimex.R.layout.item_business_gtl_put_up);
      sKeys.put("layout/item_business_gtl_rv_drag_more_0", com.elrimex.elrimex.R.layout.item_business_gtl_rv_drag_more);
      sKeys.put("layout/item_business_gtl_rv_more_0", com.elrimex.elrimex.R.layout.item_business_gtl_rv_more);
      sKeys.put("layout/item_business_gtl_school_data_0", com.elrimex.elrimex.R.layout.item_business_gtl_school_data);
      sKeys.put("layout/item_business_gtl_school_data_group_0", com.elrimex.elrimex.R.layout.item_business_gtl_school_data_group);
      sKeys.put("layout/item_business_gtl_school_data_source_0", com.elrimex.elrimex.R.layout.item_business_gtl_school_data_source);
      sKeys.put("layout/item_business_gtl_tab_0", com.elrimex.elrimex.R.layout.item_business_gtl_tab);
      sKeys.put("layout/item_business_gtl_tag_0", com.elrimex.elrimex.R.layout.item_business_gtl_tag);
      sKeys.put("layout/item_business_gtl_teacher_0", com.elrimex.elrimex.R.layout.item_business_gtl_teacher);
      sKeys.put("layout/item_business_gtl_thread_0", com.elrimex.elrimex.R.layout.item_business_gtl_thread);
      sKeys.put("layout/item_diary_select_style_0", com.elrimex.elrimex.R.layout.item_diary_select_style);
      sKeys.put("layout/item_gtl_tag_0", com.elrimex.elrimex.R.layout.item_gtl_tag);
      sKeys.put("layout/item_gtl_tag_small_0", com.elrimex.elrimex.R.layout.item_gtl_tag_small);
      sKeys.put("layout/item_gtl_tags_0", com.elrimex.elrimex.R.layout.item_gtl_tags);
      sKeys.put("layout/item_home_focus_top_circle_0", com.elrimex.elrimex.R.layout.item_home_focus_top_circle);
      sKeys.put("layout/item_love_recommend_user_0", com.elrimex.elrimex.R.layout.item_love_recommend_user);
      sKeys.put("layout/item_main_post_select_0", com.elrimex.elrimex.R.layout.item_main_post_select);
      sKeys.put("layout/item_post_last_send_record_0", com.elrimex.elrimex.R.layout.item_post_last_send_record);
      sKeys.put("layout/item_post_new_0", com.elrimex.elrimex.R.layout.item_post_new);
      sKeys.put("layout/item_post_select_0", com.elrimex.elrimex.R.layout.item_post_select);
      sKeys.put("layout/item_post_select_more_bbs_0", com.elrimex.elrimex.R.layout.item_post_select_more_bbs);
      sKeys.put("layout/item_post_select_text_0", com.elrimex.elrimex.R.layout.item_post_select_text);
      sKeys.put("layout/item_post_select_text_new_0", com.elrimex.elrimex.R.layout.item_post_select_text_new);
      sKeys.put("layout/item_post_select_top_tip_0", com.elrimex.elrimex.R.layout.item_post_select_top_tip);
      sKeys.put("layout/item_post_selected_des_0", com.elrimex.elrimex.R.layout.item_post_selected_des);
      sKeys.put("layout/item_post_topic_0", com.elrimex.elrimex.R.layout.item_post_topic);
      sKeys.put("layout/item_post_topic_1_0", com.elrimex.elrimex.R.layout.item_post_topic_1);
      sKeys.put("layout/item_search_company_0", com.elrimex.elrimex.R.layout.item_search_company);
      sKeys.put("layout/item_search_company_no_data_0", com.elrimex.elrimex.R.layout.item_search_company_no_data);
      sKeys.put("layout/item_splash_0", com.elrimex.elrimex.R.layout.item_splash);
      sKeys.put("layout/item_square_0", com.elrimex.elrimex.R.layout.item_square);
      sKeys.put("layout/item_square_input_0", com.elrimex.elrimex.R.layout.item_square_input);
      sKeys.put("layout/item_threadlist_page_0", com.elrimex.elrimex.R.layout.item_threadlist_page);
      sKeys.put("layout/item_topic_tag1_0", com.elrimex.elrimex.R.layout.item_topic_tag1);
      sKeys.put("layout/item_typechb_0", com.elrimex.elrimex.R.layout.item_typechb);
      sKeys.put("layout/item_vip_close_account_reason_0", com.elrimex.elrimex.R.layout.item_vip_close_account_reason);
      sKeys.put("layout/item_vip_service_0", com.elrimex.elrimex.R.layout.item_vip_service);
      sKeys.put("layout/layout_diary_cover_title_0", com.elrimex.elrimex.R.layout.layout_diary_cover_title);
      sKeys.put("layout/layout_diary_decoration_info_0", com.elrimex.elrimex.R.layout.layout_diary_decoration_info);
      sKeys.put("layout/layout_diary_wedding_info_0", com.elrimex.elrimex.R.layout.layout_diary_wedding_info);
      sKeys.put("layout/layout_hot_topic_tab_0", com.elrimex.elrimex.R.layout.layout_hot_topic_tab);
      sKeys.put("layout/layout_main_post_select_0", com.elrimex.elrimex.R.layout.layout_main_post_select);
      sKeys.put("layout/layout_mutil_picker_view_0", com.elrimex.elrimex.R.layout.layout_mutil_picker_view);
      sKeys.put("layout/layout_mutil_picker_view2_0", com.elrimex.elrimex.R.layout.layout_mutil_picker_view2);
      sKeys.put("layout/layout_mutil_picker_view3_0", com.elrimex.elrimex.R.layout.layout_mutil_picker_view3);
      sKeys.put("layout/layout_typeagr_0", com.elrimex.elrimex.R.layout.layout_typeagr);
      sKeys.put("layout/layout_typecal_0", com.elrimex.elrimex.R.layout.layout_typecal);
      sKeys.put("layout/layout_typechb_0", com.elrimex.elrimex.R.layout.layout_typechb);
      sKeys.put("layout/layout_typeima_0", com.elrimex.elrimex.R.layout.layout_typeima);
      sKeys.put("layout/layout_typeima_url_0", com.elrimex.elrimex.R.layout.layout_typeima_url);
      sKeys.put("layout/layout_typeint_0", com.elrimex.elrimex.R.layout.layout_typeint);
      sKeys.put("layout/layout_typelab_0", com.elrimex.elrimex.R.layout.layout_typelab);
      sKeys.put("layout/layout_typelin_0", com.elrimex.elrimex.R.layout.layout_typelin);
      sKeys.put("layout/layout_typerad_0", com.elrimex.elrimex.R.layout.layout_typerad);
      sKeys.put("layout/layout_typesel_0", com.elrimex.elrimex.R.layout.layout_typesel);
      sKeys.put("layout/layout_typestr_0", com.elrimex.elrimex.R.layout.layout_typestr);
      sKeys.put("layout/layout_typetxa_0", com.elrimex.elrimex.R.layout.layout_typetxa);
      sKeys.put("layout/locate_or_not_layout_0", com.elrimex.elrimex.R.layout.locate_or_not_layout);
      sKeys.put("layout/login_layout_0", com.elrimex.elrimex.R.layout.login_layout);
      sKeys.put("layout/login_phone_0", com.elrimex.elrimex.R.layout.login_phone);
      sKeys.put("layout/login_psw_0", com.elrimex.elrimex.R.layout.login_psw);
      sKeys.put("layout/lou_circle_announcement_layout_0", com.elrimex.elrimex.R.layout.lou_circle_announcement_layout);
      sKeys.put("layout/lou_circle_post_add_link_0", com.elrimex.elrimex.R.layout.lou_circle_post_add_link);
      sKeys.put("layout/love_and_visitor_fragment_0", com.elrimex.elrimex.R.layout.love_and_visitor_fragment);
      sKeys.put("layout/love_dialog_0", com.elrimex.elrimex.R.layout.love_dialog);
      sKeys.put("layout/love_filter_input_item_0", com.elrimex.elrimex.R.layout.love_filter_input_item);
      sKeys.put("layout/love_filter_layout_0", com.elrimex.elrimex.R.layout.love_filter_layout);
      sKeys.put("layout/love_layout_0", com.elrimex.elrimex.R.layout.love_layout);
      sKeys.put("layout/love_luck_num_top_1_layout_0", com.elrimex.elrimex.R.layout.love_luck_num_top_1_layout);
      sKeys.put("layout/love_luck_num_user_item_0", com.elrimex.elrimex.R.layout.love_luck_num_user_item);
      sKeys.put("layout/love_no_avatar_dialog_0", com.elrimex.elrimex.R.layout.love_no_avatar_dialog);
      sKeys.put("layout/love_visit_err_item_0", com.elrimex.elrimex.R.layout.love_visit_err_item);
      sKeys.put("layout/love_visit_item_0", com.elrimex.elrimex.R.layout.love_visit_item);
      sKeys.put("layout/map_five_item_0", com.elrimex.elrimex.R.layout.map_five_item);
      sKeys.put("layout/map_five_layout_0", com.elrimex.elrimex.R.layout.map_five_layout);
      sKeys.put("layout/map_forum_rec_item_0", com.elrimex.elrimex.R.layout.map_forum_rec_item);
      sKeys.put("layout/map_four_item_0", com.elrimex.elrimex.R.layout.map_four_item);
      sKeys.put("layout/map_four_layout_0", com.elrimex.elrimex.R.layout.map_four_layout);
      sKeys.put("layout/map_layout_0", com.elrimex.elrimex.R.layout.map_layout);
      sKeys.put("layout/map_my_forum_item_0", com.elrimex.elrimex.R.layout.map_my_forum_item);
      sKeys.put("layout/map_my_forum_layout_0", com.elrimex.elrimex.R.layout.map_my_forum_layout);
      sKeys.put("layout/map_three_item_0", com.elrimex.elrimex.R.layout.map_three_item);
      sKeys.put("layout/map_three_layout_0", com.elrimex.elrimex.R.layout.map_three_layout);
      sKeys.put("layout/mark_layout_0", com.elrimex.elrimex.R.layout.mark_layout);
      sKeys.put("layout/medal_growp_item_0", com.elrimex.elrimex.R.layout.medal_growp_item);
      sKeys.put("layout/medal_listitem_view_layout_0", com.elrimex.elrimex.R.layout.medal_listitem_view_layout);
      sKeys.put("layout/medal_listitem_view_layout_k_0", com.elrimex.elrimex.R.layout.medal_listitem_view_layout_k);
      sKeys.put("layout/medal_share_layout_0", com.elrimex.elrimex.R.layout.medal_share_layout);
      sKeys.put("layout/menu_fragment_0", com.elrimex.elrimex.R.layout.menu_fragment);
      sKeys.put("layout/more_account_layout_0", com.elrimex.elrimex.R.layout.more_account_layout);
      sKeys.put("layout/morenews_layout_0", com.elrimex.elrimex.R.layout.morenews_layout);
      sKeys.put("layout/msg_item_chat_group_k_0", com.elrimex.elrimex.R.layout.msg_item_chat_group_k);
      sKeys.put("layout/msg_item_chat_k_0", com.elrimex.elrimex.R.layout.msg_item_chat_k);
      sKeys.put("layout/msg_item_notice_2_k_0", com.elrimex.elrimex.R.layout.msg_item_notice_2_k);
      sKeys.put("layout/msg_item_notice_k_0", com.elrimex.elrimex.R.layout.msg_item_notice_k);
      sKeys.put("layout/msg_notice_end_layout_0", com.elrimex.elrimex.R.layout.msg_notice_end_layout);
      sKeys.put("layout/my_circle_empty_0", com.elrimex.elrimex.R.layout.my_circle_empty);
      sKeys.put("layout/my_circle_footer_0", com.elrimex.elrimex.R.layout.my_circle_footer);
      sKeys.put("layout/my_circle_item_new_0", com.elrimex.elrimex.R.layout.my_circle_item_new);
      sKeys.put("layout/my_circle_recently_visited_0", com.elrimex.elrimex.R.layout.my_circle_recently_visited);
      sKeys.put("layout/my_diamond_layout_0", com.elrimex.elrimex.R.layout.my_diamond_layout);
      sKeys.put("layout/my_forbid_layout_0", com.elrimex.elrimex.R.layout.my_forbid_layout);
      sKeys.put("layout/my_list_item_0", com.elrimex.elrimex.R.layout.my_list_item);
      sKeys.put("layout/mydiamond_item_0", com.elrimex.elrimex.R.layout.mydiamond_item);
      sKeys.put("layout/myfav_item_0", com.elrimex.elrimex.R.layout.myfav_item);
      sKeys.put("layout/myfrag_item_0", com.elrimex.elrimex.R.layout.myfrag_item);
      sKeys.put("layout/myhome_attention_dialog_0", com.elrimex.elrimex.R.layout.myhome_attention_dialog);
      sKeys.put("layout/myhome_layout_0", com.elrimex.elrimex.R.layout.myhome_layout);
      sKeys.put("layout/new_atten_layout_0", com.elrimex.elrimex.R.layout.new_atten_layout);
      sKeys.put("layout/new_fans_item_0", com.elrimex.elrimex.R.layout.new_fans_item);
      sKeys.put("layout/new_fans_layout_0", com.elrimex.elrimex.R.layout.new_fans_layout);
      sKeys.put("layout/new_guide_layout_0", com.elrimex.elrimex.R.layout.new_guide_layout);
      sKeys.put("layout/new_post_color_item_0", com.elrimex.elrimex.R.layout.new_post_color_item);
      sKeys.put("layout/new_post_delete_dialog_0", com.elrimex.elrimex.R.layout.new_post_delete_dialog);
      sKeys.put("layout/new_post_edit_txt_0", com.elrimex.elrimex.R.layout.new_post_edit_txt);
      sKeys.put("layout/normal_inputbar_layout_0", com.elrimex.elrimex.R.layout.normal_inputbar_layout);
      sKeys.put("layout/notice_layout_like_reply_0", com.elrimex.elrimex.R.layout.notice_layout_like_reply);
      sKeys.put("layout/notice_layout_notice_0", com.elrimex.elrimex.R.layout.notice_layout_notice);
      sKeys.put("layout/open_loveinfo_dialog_layout_0", com.elrimex.elrimex.R.layout.open_loveinfo_dialog_layout);
      sKeys.put("layout/permission_explain_layout_0", com.elrimex.elrimex.R.layout.permission_explain_layout);
      sKeys.put("layout/phone_login_layout_0", com.elrimex.elrimex.R.layout.phone_login_layout);
      sKeys.put("layout/pop_tag_list_time_filter_0", com.elrimex.elrimex.R.layout.pop_tag_list_time_filter);
      sKeys.put("layout/post_secret_dialog_0", com.elrimex.elrimex.R.layout.post_secret_dialog);
      sKeys.put("layout/post_select_dialog_layout_0", com.elrimex.elrimex.R.layout.post_select_dialog_layout);
      sKeys.put("layout/post_send_dialog_layout_0", com.elrimex.elrimex.R.layout.post_send_dialog_layout);
      sKeys.put("layout/post_to_share_dialog_0", com.elrimex.elrimex.R.layout.post_to_share_dialog);
      sKeys.put("layout/post_to_share_item_0", com.elrimex.elrimex.R.layout.post_to_share_item);
      sKeys.put("layout/postto_item_0", com.elrimex.elrimex.R.layout.postto_item);
      sKeys.put("layout/pre_change_username_layout_0", com.elrimex.elrimex.R.layout.pre_change_username_layout);
      sKeys.put("layout/privacy_reminder_layout_0", com.elrimex.elrimex.R.layout.privacy_reminder_layout);
      sKeys.put("layout/push_dialog_1_0", com.elrimex.elrimex.R.layout.push_dialog_1);
      sKeys.put("layout/push_dialog_2_0", com.elrimex.elrimex.R.layout.push_dialog_2);
      sKeys.put("layout/pwd_auth_layout_0", com.elrimex.elrimex.R.layout.pwd_auth_layout);
      sKeys.put("layout/ranking_list_item_0", com.elrimex.elrimex.R.layout.ranking_list_item);
      sKeys.put("layout/real_verify_dialog_layout_0", com.elrimex.elrimex.R.layout.real_verify_dialog_layout);
      sKeys.put("layout/recom_user_layout_0", com.elrimex.elrimex.R.layout.recom_user_layout);
      sKeys.put("layout/recommend_user_layout_0", com.elrimex.elrimex.R.layout.recommend_user_layout);
      sKeys.put("layout/recomtip_exit_layout_0", com.elrimex.elrimex.R.layout.recomtip_exit_layout);
      sKeys.put("layout/record_item_0", com.elrimex.elrimex.R.layout.record_item);
      sKeys.put("layout/record_tag_item_0", com.elrimex.elrimex.R.layout.record_tag_item);
      sKeys.put("layout/record_top_layout_0", com.elrimex.elrimex.R.layout.record_top_layout);
      sKeys.put("layout/redpacket_income_layout_0", com.elrimex.elrimex.R.layout.redpacket_income_layout);
      sKeys.put("layout/redpackets_check_layout_0", com.elrimex.elrimex.R.layout.redpackets_check_layout);
      sKeys.put("layout/reg_layout_0", com.elrimex.elrimex.R.layout.reg_layout);
      sKeys.put("layout/report_add_item_0", com.elrimex.elrimex.R.layout.report_add_item);
      sKeys.put("layout/report_reason_item_0", com.elrimex.elrimex.R.layout.report_reason_item);
      sKeys.put("layout/search_associate_item_0", com.elrimex.elrimex.R.layout.search_associate_item);
      sKeys.put("layout/search_business_item_0", com.elrimex.elrimex.R.layout.search_business_item);
      sKeys.put("layout/search_circle_item_new_0", com.elrimex.elrimex.R.layout.search_circle_item_new);
      sKeys.put("layout/search_empty_item_0", com.elrimex.elrimex.R.layout.search_empty_item);
      sKeys.put("layout/search_filter_item_new_0", com.elrimex.elrimex.R.layout.search_filter_item_new);
      sKeys.put("layout/search_item_0", com.elrimex.elrimex.R.layout.search_item);
      sKeys.put("layout/search_key_item_view_0", com.elrimex.elrimex.R.layout.search_key_item_view);
      sKeys.put("layout/search_pic_item_0", com.elrimex.elrimex.R.layout.search_pic_item);
      sKeys.put("layout/search_post_item_board_0", com.elrimex.elrimex.R.layout.search_post_item_board);
      sKeys.put("layout/search_post_item_business_0", com.elrimex.elrimex.R.layout.search_post_item_business);
      sKeys.put("layout/search_post_item_business_mult_0", com.elrimex.elrimex.R.layout.search_post_item_business_mult);
      sKeys.put("layout/search_post_item_post_0", com.elrimex.elrimex.R.layout.search_post_item_post);
      sKeys.put("layout/search_post_sort_all_item_0", com.elrimex.elrimex.R.layout.search_post_sort_all_item);
      sKeys.put("layout/search_post_sort_item_0", com.elrimex.elrimex.R.layout.search_post_sort_item);
      sKeys.put("layout/search_tag_item_0", com.elrimex.elrimex.R.layout.search_tag_item);
      sKeys.put("layout/search_user_item_new_0", com.elrimex.elrimex.R.layout.search_user_item_new);
      sKeys.put("layout/second_lou_circle_topic_item_0", com.elrimex.elrimex.R.layout.second_lou_circle_topic_item);
      sKeys.put("layout/second_lou_circle_topic_layout_0", com.elrimex.elrimex.R.layout.second_lou_circle_topic_layout);
      sKeys.put("layout/second_seller_category_0", com.elrimex.elrimex.R.layout.second_seller_category);
      sKeys.put("layout/second_seller_item_0", com.elrimex.elrimex.R.layout.second_seller_item);
      sKeys.put("layout/second_seller_layout_0", com.elrimex.elrimex.R.layout.second_seller_layout);
      sKeys.put("layout/secondlou_filter_layout_0", com.elrimex.elrimex.R.layout.secondlou_filter_layout);
      sKeys.put("layout/secondlou_fliter_item_0", com.elrimex.elrimex.R.layout.secondlou_fliter_item);
      sKeys.put("layout/secondlou_fliter_item_old_0", com.elrimex.elrimex.R.layout.secondlou_fliter_item_old);
      sKeys.put("layout/secondlou_pic_layout_0", com.elrimex.elrimex.R.layout.secondlou_pic_layout);
      sKeys.put("layout/secondlou_popup_0", com.elrimex.elrimex.R.layout.secondlou_popup);
      sKeys.put("layout/seeding_add_item_0", com.elrimex.elrimex.R.layout.seeding_add_item);
      sKeys.put("layout/seeding_item_layout_0", com.elrimex.elrimex.R.layout.seeding_item_layout);
      sKeys.put("layout/select_dialog_item_0", com.elrimex.elrimex.R.layout.select_dialog_item);
      sKeys.put("layout/select_dialog_layout_0", com.elrimex.elrimex.R.layout.select_dialog_layout);
      sKeys.put("layout/set_common_layout_0", com.elrimex.elrimex.R.layout.set_common_layout);
      sKeys.put("layout/set_notice_layout_0", com.elrimex.elrimex.R.layout.set_notice_layout);
      sKeys.put("layout/set_private_layout_0", com.elrimex.elrimex.R.layout.set_private_layout);
      sKeys.put("layout/setting_layout_0", com.elrimex.elrimex.R.layout.setting_layout);
      sKeys.put("layout/share_code_business_layout_0", com.elrimex.elrimex.R.layout.share_code_business_layout);
      sKeys.put("layout/share_img_0", com.elrimex.elrimex.R.layout.share_img);
      sKeys.put("layout/share_new_img_0", com.elrimex.elrimex.R.layout.share_new_img);
      sKeys.put("layout/share_poster_layout_0", com.elrimex.elrimex.R.layout.share_poster_layout);
      sKeys.put("layout/simple_dialog_layout_0", com.elrimex.elrimex.R.layout.simple_dialog_layout);
      sKeys.put("layout/simple_function_item_layout_0", com.elrimex.elrimex.R.layout.simple_function_item_layout);
      sKeys.put("layout/square_item_author_0", com.elrimex.elrimex.R.layout.square_item_author);
      sKeys.put("layout/square_topic_item_0", com.elrimex.elrimex.R.layout.square_topic_item);
      sKeys.put("layout/square_topic_layout_0", com.elrimex.elrimex.R.layout.square_topic_layout);
      sKeys.put("layout/super_love_layout_0", com.elrimex.elrimex.R.layout.super_love_layout);
      sKeys.put("layout/system_dialog_fragment_layout_0", com.elrimex.elrimex.R.layout.system_dialog_fragment_layout);
      sKeys.put("layout/tag_experience_item_0", com.elrimex.elrimex.R.layout.tag_experience_item);
      sKeys.put("layout/tag_item_layout_0", com.elrimex.elrimex.R.layout.tag_item_layout);
      sKeys.put("layout/tag_list_filter_item_0", com.elrimex.elrimex.R.layout.tag_list_filter_item);
      sKeys.put("layout/tag_list_head_0", com.elrimex.elrimex.R.layout.tag_list_head);
      sKeys.put("layout/tag_list_recommend_item_0", com.elrimex.elrimex.R.layout.tag_list_recommend_item);
      sKeys.put("layout/tag_recommend_item_layout_0", com.elrimex.elrimex.R.layout.tag_recommend_item_layout);
      sKeys.put("layout/tag_recommend_normal_0", com.elrimex.elrimex.R.layout.tag_recommend_normal);
      sKeys.put("layout/tag_type_0_0", com.elrimex.elrimex.R.layout.tag_type_0);
      sKeys.put("layout/tag_type_1_0", com.elrimex.elrimex.R.layout.tag_type_1);
      sKeys.put("layout/tag_type_2_0", com.elrimex.elrimex.R.layout.tag_type_2);
      sKeys.put("layout/tag_type_business_0", com.elrimex.elrimex.R.layout.tag_type_business);
      sKeys.put("layout/teenage_home_fragment_0", com.elrimex.elrimex.R.layout.teenage_home_fragment);
      sKeys.put("layout/teenage_layout_0", com.elrimex.elrimex.R.layout.teenage_layout);
      sKeys.put("layout/thread_close_action_layout_0", com.elrimex.elrimex.R.layout.thread_close_action_layout);
      sKeys.put("layout/threaddetail_goods_layout_0", com.elrimex.elrimex.R.layout.threaddetail_goods_layout);
      sKeys.put("layout/threaddetail_new_footer_0", com.elrimex.elrimex.R.layout.threaddetail_new_footer);
      sKeys.put("layout/time_news_item_0", com.elrimex.elrimex.R.layout.time_news_item);
      sKeys.put("layout/title_content_dialog_0", com.elrimex.elrimex.R.layout.title_content_dialog);
      sKeys.put("layout/two_select_layout_0", com.elrimex.elrimex.R.layout.two_select_layout);
      sKeys.put("layout/typima_item_0", com.elrimex.elrimex.R.layout.typima_item);
      sKeys.put("layout/uniapp_load_0", com.elrimex.elrimex.R.layout.uniapp_load);
      sKeys.put("layout/user_account_layout_0", com.elrimex.elrimex.R.layout.user_account_layout);
      sKeys.put("layout/user_blacklist_layout_0", com.elrimex.elrimex.R.layout.user_blacklist_layout);
      sKeys.put("layout/user_blocklist_item_0", com.elrimex.elrimex.R.layout.user_blocklist_item);
      sKeys.put("layout/user_medal_bottom_item_0", com.elrimex.elrimex.R.layout.user_medal_bottom_item);
      sKeys.put("layout/user_medal_des_item_0", com.elrimex.elrimex.R.layout.user_medal_des_item);
      sKeys.put("layout/user_medal_history_img_item_0", com.elrimex.elrimex.R.layout.user_medal_history_img_item);
      sKeys.put("layout/user_medal_history_item_0", com.elrimex.elrimex.R.layout.user_medal_history_item);
      sKeys.put("layout/user_medal_item_0", com.elrimex.elrimex.R.layout.user_medal_item);
      sKeys.put("layout/user_medal_layout_0", com.elrimex.elrimex.R.layout.user_medal_layout);
      sKeys.put("layout/user_medal_toast_layout_0", com.elrimex.elrimex.R.layout.user_medal_toast_layout);
      sKeys.put("layout/user_medal_top_item_0", com.elrimex.elrimex.R.layout.user_medal_top_item);
      sKeys.put("layout/user_medal_type_item_0", com.elrimex.elrimex.R.layout.user_medal_type_item);
      sKeys.put("layout/user_medal_wear_item_0", com.elrimex.elrimex.R.layout.user_medal_wear_item);
      sKeys.put("layout/user_medal_wear_layout_0", com.elrimex.elrimex.R.layout.user_medal_wear_layout);
      sKeys.put("layout/user_medal_wear_user_item_0", com.elrimex.elrimex.R.layout.user_medal_wear_user_item);
      sKeys.put("layout/version_update_dialog_0", com.elrimex.elrimex.R.layout.version_update_dialog);
      sKeys.put("layout/video_place_holder_0", com.elrimex.elrimex.R.layout.video_place_holder);
      sKeys.put("layout/video_place_holder2_0", com.elrimex.elrimex.R.layout.video_place_holder2);
      sKeys.put("layout/video_player_layout_0", com.elrimex.elrimex.R.layout.video_player_layout);
      sKeys.put("layout/vip_dialog_0", com.elrimex.elrimex.R.layout.vip_dialog);
      sKeys.put("layout/wx_bind_fail_item_0", com.elrimex.elrimex.R.layout.wx_bind_fail_item);
      sKeys.put("layout/wxbind_dialog_layout_0", com.elrimex.elrimex.R.layout.wxbind_dialog_layout);
      sKeys.put("layout/zuan_end_layout_0", com.elrimex.elrimex.R.layout.zuan_end_layout);
      sKeys.put("layout/home_fav_recommend_friends_layout_0", com.elrimex.elrimex.R.layout.home_fav_recommend_friends_layout);
    }
  }
}
