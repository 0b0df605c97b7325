/*
 * Retries a request against spare domains when the host of a URL contains one of a fixed list of
 * known domains. The constructor extracts the host and the matching known domain as a tag.
 * useSpareDomain then walks spare indexes, starting from the one that last worked, swapping the
 * host for each spare entry. It records the index that succeeded in a static map keyed by tag and
 * shared by all instances. Index -1 means the original host.
 */
package com.elrimex.statisticssdk.util;

import java.net.ConnectException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * DomainUtil.java
 * 
 * 域名替换功能
 * 
 */
public class DomainUtil<T> {

	public static String[] commonDomain = { "portal-one.example", "portal-two.example",
			"portal-three.example", "portal-four.example", "portal-five.example" };

	private final String LOGTAG = "DomainUtil";

	/**
	 * 原始URL
	 */
	private String urls;

	/**
	 * 原始域名
	 */
	private String originalHost = null;


	/**
	 * 一级标签
	 */
	private String tag = null;

	/**
	 * 最近一次连接得到的结果
	 */
	T object = null;

	/**
	 * Static switch shared by all instances; while false, isHaveSpare is false, so only the
	 * original URL is tried.
	 */
	private static boolean enable = true;

	/**
	 * 域名的使用索引，key是一级域名，value是使用到的索引位置，-1表示使用加密域名
	 */
	public static Map<String, Integer> domainUseIndex = null;

	/**
	 * 备用域名
	 */
	public static List<String> spareDomain = null;

	public DomainUtil(final String url) {
		this.urls = url;
		this.originalHost = getHost();
		this.tag = this.getTag(originalHost);
	}

	/**
	 * 清空域名使用索引，只有在域名顺序调整时才进行调用
	 */
	public static void clearDomainIndex() {
		if (null != domainUseIndex ) {
			domainUseIndex.clear();
		}
	}
	
	/**
	 * 是否启动备用域名，不用移除备用域名，可以存保存起来
	 * @param en
	 */
	public static void setEnable(boolean en){
		enable = en;
		if(!enable && domainUseIndex != null){
			domainUseIndex.clear();
		}
	}
	


	/**
	 * 保存域名替换的索引
	 * 
	 * @param n
	 * -1表示使用原始域名，n表示使用备用域名的n位置
	 */
	private synchronized void setDomainIndex(int n) {
		// Only -1 through spare size minus one are stored; any other value is ignored and the
		// previous entry stays.
		if (n >= -1 && n < getSpareDomainSize()) {
			if (null == domainUseIndex) {
				domainUseIndex =  new HashMap<String, Integer>();
			}
			domainUseIndex.put(tag, n);
		}
	}

	private synchronized int getDomainIndex() {
		if (null == domainUseIndex) {
			return -1;
		}
		Integer i = domainUseIndex.get(tag);
		if(i==null){
			return -1;
		}
		return i;
	}

	/**
	 * 判断该域名下是否有备用域名
	 * 
	 * @return
	 */
	public boolean isHaveSpare() {
		boolean isOK = false;
		outer: {
			// A null tag means the host matched no known domain, so no spare applies.
			if(tag==null)break outer;
			if(!enable)break outer;
			if(spareDomain == null || spareDomain.size() == 0)break outer;
			if(isEmpty(originalHost)) {
				break outer;
			}
			for (String domain : commonDomain) {
				if (originalHost.contains(domain)) {
					isOK = true;
					break outer;
				}
			}

		}
		return isOK;
	}

	/**
	 * 是否缓存了备用域名
	 * 
	 * @return
	 */
	public boolean isNeedUseSpare() {
		// True only when a spare index was saved for this tag and it still fits the current spare
		// list.
		int i = getDomainIndex();
		if (i > -1 && isHaveSpare() && i < getSpareDomainSize()) {
			return true;
		}
		return false;
	}

	private boolean isExceptionIncluded(Exception msg) {
		return msg instanceof UnknownHostException || msg instanceof ConnectException;
	}



	/**
	 * 在异常时，使用适配的备用域名
	 * 
	 * @param req
	 * @return
	 * @throws Exception
	 */
	public T useSpareDomain(Request<T> req) throws Exception {
		// Starting one below the saved index makes the first attempt the saved one. Example: saved
		// index 1 with three spares gives begin 0 and count 4. The attempts then go 1, 2, -1
		// (wrapped to the original host), 0.
		int begin = getDomainIndex() - 1;
		// Without usable spares, count is 1 and any begin wraps to -1, so only the original URL is
		// tried once.
		int spareSize = isHaveSpare() ? getSpareDomainSize() : 0;
		int count = spareSize + 1;
		int end = -1;
		while (--count >= 0) {
			if (++begin >= spareSize  || begin < -1) {
				begin = -1;
			}
			String url = urls;
			if(begin>-1&&begin<spareSize){
				url = url.replace(originalHost, spareDomain.get(begin));
			}
			end = begin;
			Exception ex = null;
			try {
				// With a null request the first attempt counts as success, and the previous object
				// is returned.
				if(req!=null){
					object = req.doConnection(url);
				}
			} catch (Exception e) {
				ex = e;
			}
			if (ex == null) {
				break;// 只要一个下载成功，则跳出
			} else {
				// An unknown-host or refused-connection error moves on to the next domain. Other
				// exceptions, or a failure on the last allowed attempt, propagate without updating
				// the saved index.
				if (isExceptionIncluded(ex) && spareSize > 0 && count > 0) {
					continue;
				} else {
					throw ex;
				}
			}
		}
		// Saving the index that worked makes the next call start there.
		if (end != getDomainIndex()) {
			setDomainIndex(end);
		}

		return object;
	}

	/**
	 * Substring match; returns the first known domain found in the host, or null.
	 */
	private String getTag(String originalHost) {
		if(isEmpty(originalHost))
			return null;
		String tag = null;
		for (String domain : commonDomain) {
			if (originalHost.contains(domain)) {
				tag = domain;
				break;
			}
		}
		return tag;
	}

	
	public static int getSpareDomainSize(){
		if(spareDomain==null){
			return 0;
		}
		return spareDomain.size();
	}

	private void error(String tag,String msg){
	}
	
	/**
	 * 获得URL域名
	 * @return
	 */
	public String getHost() {
		return getHost(urls);		
	}	
	private String getHost(String url) {
		try {
			URL nUrl = new URL(url);
			return getHost(nUrl);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if(isEmpty(url)){
			return  null;
		}
		final String http = "http://";
		final String https = "https://";
		int hIndex = url.startsWith(http)?http.length():0;
		hIndex = url.startsWith(https)?https.length():hIndex;
		String host = url.substring(hIndex);
		if(host.contains("/")){
			host = host.substring(0, host.indexOf("/"));
		}
		return host;
	}
	
	/**
	 * Whitespace-only strings count as empty.
	 */
	private boolean isEmpty(String str){
		return str==null||"".equalsIgnoreCase(str.trim())?true:false;
	}
	private String getHost(URL url) {
		return url.getHost();
	}
	
	/**
	 * Returns the spare host at the saved index, or the original host when none is saved or the
	 * index is out of range.
	 */
	public String getReplaceDomain(){
		if(spareDomain==null){
			return originalHost;
		}
		int index = getDomainIndex();
		if(index<0||index>=spareDomain.size()){
			return originalHost;
		}
		return spareDomain.get(index);
	}
	public String getOriginalHost(){
		return this.originalHost;
	}

	/**
	 * 参数请求接口
	 *
	 * @param <R>
	 */
	public interface Request<R> {

		/**
		 * 执行连接获取数据,直接拿到域名地址来连接即可。
		 * 
		 * @param domain
		 * @return
		 * @throws Exception
		 */
		public R doConnection(String domain) throws Exception;

	}
	
}
