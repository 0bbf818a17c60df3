/*
 * Holds the version data parsed from the update response, all as strings; UpdateChecker converts
 * versionCode and size to numbers itself.
 */
package com.selranix.tini_live.appupdate;

/**
 * 升级数据流对应实体类
 */
public class UpdateInfo {
	// 服务器端apk版本
	String versionCode;
	// 保存在服务器的文件名
	String fileName;
	// 包含文件名的完整url
	String url;
	// 文件描述
	String description;
	// 文件大小
	String size;
	// 是否强制更新
	String coercive = "false";

	/**
	 * Returns the text "false" unless a setter or the parser has changed it.
	 */
	public String getCoercive() {
		return coercive;
	}

	public void setCoercive(String coercive) {
		this.coercive = coercive;
	}

	/**
	 * Size is kept as text, and Long.parseLong in UpdateChecker needs plain digits here.
	 */
	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getVersionCode() {
		return versionCode;
	}

	public void setVersionCode(String versionCode) {
		this.versionCode = versionCode;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
