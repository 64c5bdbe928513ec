/*
 * Holds one clinic record as plain mutable fields. Every field is public and also has a matching
 * getter and setter, so code that writes the field directly and code that calls the setter change
 * the same value. Coordinates, dates and status values such as busi_status and is_lock are kept as
 * unparsed strings. Only is_subscribe, is_bind and color_sign are ints, and they read as 0 until
 * set.
 */
package com.dalrolix.yaqishi.pojo.yqs_city_dest;

public class CityDentalRP {
	public String id;
	public String cust_id;
	public String dental_name;	//诊所名称
	public String mobile;	//手机
	public String create_time;	//创建日期
	public String busi_status;	//营业状态
	public String city_name;	//所属城市
	public String parent_name;	//所服务市区
	public String addr;	//工作单位
	public String dz_url;	//营业执照
	public String orther_bind;
	public String bind;
	/**
	 * Longitude is stored as text, like lat, and nothing here checks it or turns it into a number,
	 * so any parsing or validation is left to the code that reads it.
	 */
	public String longitude;
	public String nickName;
	public int is_subscribe;
	/**
	 * The binding flag is an int while is_lock is a String, so code that tests the two flags must
	 * compare them differently: a number for is_bind, text for is_lock.
	 */
	public int is_bind;	//是否已绑定
	public String is_lock;
	public String lat;
	public int color_sign;	//是否是牙科  0普通  1牙科
	public String tel;	//绑定用户电话

	public String getAddr() {
		return addr;
	}

	public String getBind() {
		return bind;
	}

	public String getBusi_status() {
		return busi_status;
	}

	public String getCity_name() {
		return city_name;
	}

	/**
	 * Returns the raw int, so values other than the documented 0 and 1 pass through unchanged.
	 */
	public int getColor_sign() {
		return color_sign;
	}

	public String getCreate_time() {
		return create_time;
	}

	public String getCust_id() {
		return cust_id;
	}

	public String getDental_name() {
		return dental_name;
	}

	public String getDz_url() {
		return dz_url;
	}

	public String getId() {
		return id;
	}

	public int getIs_bind() {
		return is_bind;
	}

	public String getIs_lock() {
		return is_lock;
	}

	public int getIs_subscribe() {
		return is_subscribe;
	}

	public String getLat() {
		return lat;
	}

	public String getLongitude() {
		return longitude;
	}

	public String getMobile() {
		return mobile;
	}

	public String getNickName() {
		return nickName;
	}

	public String getOrther_bind() {
		return orther_bind;
	}

	public String getParent_name() {
		return parent_name;
	}

	public String getTel() {
		return tel;
	}

	public void setAddr(String addr) {
		this.addr = addr;
	}

	public void setBind(String bind) {
		this.bind = bind;
	}

	public void setBusi_status(String busi_status) {
		this.busi_status = busi_status;
	}

	public void setCity_name(String city_name) {
		this.city_name = city_name;
	}

	public void setColor_sign(int color_sign) {
		this.color_sign = color_sign;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public void setCust_id(String cust_id) {
		this.cust_id = cust_id;
	}

	public void setDental_name(String dental_name) {
		this.dental_name = dental_name;
	}

	public void setDz_url(String dz_url) {
		this.dz_url = dz_url;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIs_bind(int is_bind) {
		this.is_bind = is_bind;
	}

	public void setIs_lock(String is_lock) {
		this.is_lock = is_lock;
	}

	public void setIs_subscribe(int is_subscribe) {
		this.is_subscribe = is_subscribe;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setOrther_bind(String orther_bind) {
		this.orther_bind = orther_bind;
	}

	public void setParent_name(String parent_name) {
		this.parent_name = parent_name;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}
}
