/*
 * Holds one row's four text columns, set once by the constructor and only read back through
 * getters; DBHelper builds them in column order.
 */
package com.solroto.thattukada;

/**
 * One restaurant as stored in the hotels table.
 */
public class HotelInfo {
	private String name;
	private String place;
	private String food;
	private String moreInfo;

	public HotelInfo(String name,String place,String food,String moreInfo){
		this.name=name;
		this.place=place;
		this.food=food;
		this.moreInfo=moreInfo;
	}

	public String getName(){
		return name;
	}

	public String getPlace(){
		return place;
	}

	public String getFood(){
		return food;
	}

	public String getMoreInfo(){
		return moreInfo;
	}
}
