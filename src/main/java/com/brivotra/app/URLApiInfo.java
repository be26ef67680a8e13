/*
 * Holds the app's endpoint URLs as string constants, most built by concatenating a route onto one
 * of a few base prefixes: ServerAddress, AppIP or FiveAddress. Interface fields are implicitly
 * public static final, so any implementing class can use them unqualified. They are computed once
 * when the interface is initialised, and a base must be declared above the constants that use it.
 * Several constants are prefixes that callers must complete by appending a value.
 */
package com.brivotra.app;

public interface URLApiInfo {


	/************************** Index ******************************/

	public String baseIP = "www.bbs.example";

	/************************* 2.2 *****************************/
	public String ServerAddress = "https://www.bbs.example/mocuz/2.2";

	
	/**
	 * This is an http base without the 2.2 path segment, and no constant in this interface is
	 * built from it.
	 */
	public String ServerAddress_Base = "http://www.bbs.example/mocuz";
	
	/**
	 * For example, ServerAddress plus "/index.php?mod=haodaibao&action=login" gives the 2.2
	 * server's index.php with both query parameters.
	 */
	public String haodaibao = ServerAddress + "/index.php?mod=haodaibao&action=login";

	public String checkReg =  ServerAddress + "/index.php?mod=checkreg";  // 用户验证码

	public String praisethread = ServerAddress + "/index.php?mod=praisethread";  // 喜欢接口

	public String push_message = ServerAddress + "/index.php?mod=push_message";  // 极光推送绑定

	/**
	 * This and huaiShangWang are full addresses on other hosts, so changing ServerAddress does not
	 * affect them.
	 */
	public String sendFang = "http://house.news.example/article/mocuz/index.php?m=api&a=getarticlelist"; // 房源信息

	public String huaiShangWang = "http://www.trade.example/";

	/**
	 * This adds a second parameter, ishtml=1, after the module name.
	 */
	public String qiandao_sign =  ServerAddress + "/index.php?mod=qiandao_sign&ishtml=1";  // 每日签到

	/**
	 * This ends at "mod=", so callers must append a module name to get a usable URL.
	 */
	public String reply =  ServerAddress + "/index.php?mod=";

	public String qq_Login_Url =  ServerAddress + "/index.php?mod=member_internet";

	public String near_getFriend_Url = ServerAddress + "/index.php?mod=space"; // 用户基本信息，好友信息;
	public String near_black_Url = ServerAddress + "/index.php?mod=blacklist"; // 黑名单接口
	public String near_beblack_Url = ServerAddress + "/index.php?mod=blackfriend"; // 黑名单接口
	public String near_wshinfo = ServerAddress + "/index.php?mod=spacecp"; // 用户基本信息;
	/**
	 * near_ibs_gotye, nearPerson and updateLocation are the same string. Any difference in
	 * behaviour comes only from the parameters callers send.
	 */
	public String near_ibs_gotye = ServerAddress + "/index.php?mod=lbs_gotye"; // 附近的人接口

	public String  forum_thread = ServerAddress + "/index.php?mod=forum_thread";  // 帖子回复

	public String  nearPerson = ServerAddress + "/index.php?mod=lbs_gotye";  // 附近的人


	public String  updateLocation = ServerAddress + "/index.php?mod=lbs_gotye";  // 上传位置

	public String  getsharecat = ServerAddress + "/index.php?mod=getsharecat";  // 获取分享分类列表
	public String  getnewscat = ServerAddress + "/index.php?mod=getnewscat";  // 获取新闻分类列表
	public String  newthread = ServerAddress + "/index.php?mod=newthread";  // 发贴

	/**
	 * This ends with "areacode=", so the caller appends the area code.
	 */
	public String  weatherget = "http://www.platform.example/weather/index?areacode=";  // 天气信息

	public String  official_huodong = "http://www.platform.example/activity_api/get_activity_list";  // 官方活动接口

	public String  sendPost = ServerAddress + "/index.php?mod=post";  // 发帖


	/*************************** 积分兑换 ***********************/
	public String jifenPresent = ServerAddress + "/plugin.php?id=mocuz_app_exchange:goods&act=list"; // 积分兑换

	/************************** current ********************************/
	public String weixin_Login_Url =  ServerAddress + "/index.php?mod=wechatcheck";
	public String weixin_Zhuce_Url =  ServerAddress + "/index.php?mod=wechatlogin";

	/**
	 * This adds an op parameter to the connect module rather than using a separate mod.
	 */
	public String qqWebClient = ServerAddress + "/index.php?mod=connect&op=qq_redirect"; // QQ悬浮窗口


	/**
	 * AppIP ends with "act/", so each derived constant names the action as the last path segment.
	 * For example, AppIP + "GetAppList" gives NewArrivals_URL.
	 */
	public static final String AppIP = "http://www.platform.example/api_index/index/device/android/version/2.0/mod/app/act/";

	/**
	 * This is written out in full rather than built from FiveAddress, so it does not follow a
	 * change to that base.
	 */
	public String Five_LOGIN = "https://www.bbs.example/mocuz/card/index.php?/shopadmin/index/login";

	/**
	 * FiveAddress ends with "?", so every Five, SHOP and CARD constant below places its route,
	 * such as "/api/index", in the query string.
	 */
	public String FiveAddress = "https://www.bbs.example/mocuz/card/index.php?";



	/***************************** comment *****************************/
	public String GetPinLin_URL = AppIP + "GetAppCommentList";
	public String GetPinLin_Send_URL = AppIP + "AddAppComment";

	/****************************** new game ******************************/
	public String NewArrivals_URL = AppIP + "GetAppList"; // new game
	public String GameFenLei_URL = AppIP + "GetAppCategoryList";
	public String GameIndex_URL = AppIP + "GetIndexList";
	public String GetAppDetial_URL = AppIP + "GetAppInfo";

	/********************************* huodong ****************************/
	public String hotHuoDongUrl = "http://www.platform.example/mocuz_api/index/device/ios/version/1.0/mod/activity/act/GetActivityList";


	/************************** zhuanti ***********************************/

	public String GetZHuanTiInfo = AppIP + "GetAppTopicInfo";

	public String GetZHuanTiList = AppIP + "GetAppTopicList";


	/************************** Five *******************************************/

	public String Five_HLEVEL = FiveAddress + "/api/shop/get_level2_list";  // 获取商家分类

	public String Five_GETLIST = FiveAddress + "/api/shop/get_list"; // 获取商家列表

	public String FiveListInfo_URL = FiveAddress + "/api/shop/detail"; // 商家详情

	public String FiveMainInfo_URL = FiveAddress + "/api/index"; // 首页

	public String SHOP_INFO = FiveAddress + "/shopadmin/index/info"; // 商家中心

	public String SHOP_PAY = FiveAddress + "/api/user/pay";

	public String SHOP_PRAISE = FiveAddress + "/api/shop/praise"; // 打分

	public String SHOP_GETORDER = FiveAddress + "/api/user/createOrder"; // getOrder

	public String SHOP_CASTINFO = FiveAddress + "/shopadmin/index/orderlist";  // 消费管理

	public String SHOP_ACTCODE = FiveAddress + "/api/user/code";

	public String CARD_BUYCARD = FiveAddress + "/api/user/card_record"; // 我购买的卡

	public String CARD_BUY = FiveAddress + "/api/user/buy_record";  // 购买记录

	public String SHOP_EDPWD = FiveAddress + "/shopadmin/index/password";

	public String SHOP_RECORD = FiveAddress + "/shopadmin/index/record";

	public String Five_OPEN = FiveAddress + "/api/user/cardcreate";

	public String Five_CARDINFO = FiveAddress + "/api/card/info";

	/**
	 * This is an int constant, so implementers read it directly as 20.
	 */
	public int perPage = 20;

}
