/*
 * Holds string fields from one web service response. Each constructor fills a different group of
 * fields and leaves all the others null. The overload that runs is chosen by argument count and
 * types, so callers must pass values in each constructor's order. Instances are Parcelable, but
 * writeToParcel and ResponseCreator carry only value14 through value18, so every other field comes
 * back null after the object crosses a Parcel. Int arguments for value4 and value32 are stored as
 * decimal strings, which DealsListAdapter compares against strings such as "1".
 */
package com.lanlenix.model.webserviceobjects;

import android.os.Parcel;
import android.os.Parcelable;

public class LanleNixWebserviceResponse implements Parcelable {
	
	/**
	 * Android finds this static field by the name CREATOR when reading the object back from a
	 * Parcel. It rebuilds only the five fields that writeToParcel writes.
	 */
	public static final Parcelable.Creator CREATOR = new ResponseCreator();

	private String value70;
	private String value71;
	private String value72;
	private String value73;
	private String value74;
	private String value75;
	private String value76;
	
	private String value19;
	private String value20;
	private String value21;
	private String value22;
	private String value23;
	private String value24;

	private String value1;
	private String value2;
	private String value3;
	private String value4;
	private String value5;
	private String value6;
	private String value7;
	private String value8;
	
	private String value9;
	private String value10;
	private String value11;
	private String value12;
	private String value13;
	private String value26;
	private String value27;
	private String value28;
	private String value25;
	
	private String value29;
	private String value30;
	private String value31;
	private String value32;

	private String value33;
	private String value34;
	private String value35;
	private String value36;
	private String value37;
	private String value38;
	private String value39;
	private String value40;
	
	private String value41;
	private String value42;
	private String value43;
	private String value44;
	private String value46;
	private String value47;
	private String value48;
	
	private String value49;
	private String value50;
	private String value51;
	/**
	 * Set only by the ten-argument constructor, and the only field toString prints.
	 */
	private String title;
	private String value52;
	private String value53;
	private String value54;
	private String value55;
	private String value56;
	private String value57;
	private String value58;
	
	private String value59;
	private String value60;
	private String value61;
	private String value62;
	private String value63;
	private String value64;
	private String value65;
	private String value66;
	private String value67;
	private String value68;
	private String value69;
	
	private String value77;
	private String value78;
	private String value79;
	private String value80;
	private String value81;
	
	
	/**
	 * Leaves every field null; ResponseCreator starts from this and then sets value14 to value18.
	 */
	public LanleNixWebserviceResponse() {

	}

	/**
	 * Chosen for nine arguments whose fourth is an int; nine strings select the value41
	 * constructor instead. The int fourth argument becomes its decimal string, so 7 is stored as
	 * "7".
	 */
	public LanleNixWebserviceResponse(String value1,String value2, String value3,int value4, String value5, String value6, String value7, String value8,String value9) {
		super();
		this.value1 = value1;
		this.value2 = value2;
		this.value3 = value3;
		this.value4 = String.valueOf(value4);
		this.value5 = value5;
		this.value6 = value6;
		this.value7 = value7;
		this.value8 = value8;
		this.value9 = value9;
	}

	/**
	 * Overloads with only String parameters are told apart by count alone: four, five, six, eight,
	 * nine, ten, eleven and twelve strings each pick one constructor. This one takes four and
	 * fills value10 to value13.
	 */
	public LanleNixWebserviceResponse(String value10, String value11, String value12, String value13) {
		super();
		this.value10 = value10;
		this.value11 = value11;
		this.value12 = value12;
		this.value13 = value13;
	}

	/**
	 * Package-private, unlike the other fields, so ResponseCreator in this package can assign them
	 * directly while unparceling.
	 */
	String value14;
	String value15;
	String value16;
	String value17;
	String value18;

	/**
	 * Five strings fill value14 to value18, the only fields that survive parceling.
	 */
	public LanleNixWebserviceResponse(String value14, String value15,
			String value16, String value17, String value18) {
		super();
		this.value14 = value14;
		this.value15 = value15;
		this.value16 = value16;
		this.value17 = value17;
		this.value18 = value18;
	}

	/**
	 * Six strings fill value19 to value24 only. Their getters return null on objects built by any
	 * other constructor.
	 */
	public LanleNixWebserviceResponse(String value19, String value20, String value21, String value22, String value23,
			String value24) {
		super();
		this.value19 = value19;
		this.value20 = value20;
		this.value21 = value21;
		this.value22 = value22;
		this.value23 = value23;
		this.value24 = value24;
	}

	/**
	 * Seven strings followed by an int select this overload. The int is kept as its decimal string
	 * in value32: passing 5 stores "5", which DealsListAdapter maps to the homekitchen icon. In
	 * that adapter, value27 supplies the row title and value25 the image URI.
	 */
	public LanleNixWebserviceResponse(String value25, String value26, String value27, String value28, String value29,
			String value30, String value31, int value32) {
		super();
		this.value25 = value25;
		this.value26 = value26;
		this.value27 = value27;
		this.value28 = value28;
		this.value29 = value29;
		this.value30 = value30;
		this.value31 = value31;
		this.value32 = String.valueOf(value32);
	}
	
	/**
	 * Eight strings select this constructor, while seven strings plus an int select the value25
	 * constructor, so the type of the last argument decides which fields get set.
	 */
	public LanleNixWebserviceResponse(String value33, String value34, String value35, String value36, String value37,
			String value38, String value39, String value40) {
		super();
		this.value33 = value33;
		this.value34 = value34;
		this.value35 = value35;
		this.value36 = value36;
		this.value37 = value37;
		this.value38 = value38;
		this.value39 = value39;
		this.value40 = value40;
	}
	
	/**
	 * Arguments map by position: the fourth parameter, named value45, is not kept, and the fifth
	 * fills value44.
	 */
	public LanleNixWebserviceResponse(String value41, String value42, String value43, String value45, 
			String value44, String value46, String value47, String value48, String value49) {
		super();
		this.value41 = value41;
		this.value42 = value42;
		this.value43 = value43;
		this.value44 = value44;
		this.value46 = value46;
		this.value47 = value47;
		this.value48 = value48;
		this.value49 = value49;
	}
	
	/**
	 * By position, the first argument is not kept, the second fills value51, the third value50,
	 * the fourth both title and value53, and the fifth value52. For example, passing "x" fourth
	 * makes getTitle and getValue53 both return "x".
	 */
	public LanleNixWebserviceResponse(String value45, String value51,
			String value50, String value53, String value52, String value54,
			String value55, String value56, String value57, String value58) {
		super();
		this.value50 = value50;
		this.title = value53;
		this.value52 = value52;
		this.value53 = value53;
		this.value51 = value51;
		this.value54 = value54;
		this.value55 = value55;
		this.value56 = value56;
		this.value57 = value57;
		this.value58 = value58;
	}
	
	public LanleNixWebserviceResponse(String value59, String value60,
			String value61, String value62, String value63 , String value64,
			String value65, String value66, String value67, String value68, String value69) {
		super();
		this.value59 = value59;
		this.value60 = value60;
		this.value61 = value61;
		this.value62 = value62;
		this.value63 = value63;
		this.value64 = value64;
		this.value65 = value65;
		this.value66 = value66;
		this.value67 = value67;
		this.value68 = value68;
		this.value69 = value69;
	}
	
	/**
	 * Twelve strings fill value70 to value81 in order.
	 */
	public LanleNixWebserviceResponse(String value70, String value71,
			String value72, String value73, String value74 , String value75,
			String value76, String value77, String value78, 
			String value79, String value80, String value81) {
		super();
		this.value70 = value70;
		this.value71 = value71;
		this.value72 = value72;
		this.value73 = value73;
		this.value74 = value74;
		this.value75 = value75;
		this.value76 = value76;
		this.value77 = value77;
		this.value78 = value78;
		this.value79 = value79;
		this.value80 = value80;
		this.value81 = value81;
	}
	

	public String getValue16() {
		return value16;
	}

	public String getValue17() {
		return value17;
	}

	public String getValue18() {
		return value18;
	}
	
	public String getValue79() {
		return value79;
	}
	
	public String getValue80() {
		return value80;
	}
	
	public String getValue81() {
		return value81;
	}
	
	public String getValue77() {
		return value77;
	}
	
	public String getValue78() {
		return value78;
	}

	
	public String getValue70() {
		return value70;
	}

	public String getValue71() {
		return value71;
	}

	public String getValue72() {
		return value72;
	}
	
	public String getValue73() {
		return value73;
	}

	public String getValue74() {
		return value74;
	}

	public String getValue75() {
		return value75;
	}

	public String getValue76() {
		return value76;
	}
	
	
	
	public String getValue50() {
		return value50;
	}
	
	public String getTitle() {
		return title;
	}
	
	
	public String getValue53() {
		return value53;
	}
	
	public String getValue52() {
		return value52;
	}

	public String getValue54() {
		return value54;
	}

	public String getValue55() {
		return value55;
	}

	public String getValue56() {
		return value56;
	}

	public String getValue57() {
		return value57;
	}
	
	public String getValue58() {
		return value58;
	}
	
	public String getValue49() {
		return value49;
	}

		
		public String getValue33() {
			return value33;
		}

		public String getValue34() {
			return value34;
		}
		
		public String getValue25() {
			return value25;
		}
		
		public String getValue35() {
			return value35;
		}

		public String getValue36() {
			return value36;
		}

		public String getValue37() {
			return value37;
		}

		public String getValue38() {
			return value38;
		}

		public String getValue39() {
			return value39;
		}
		
		public String getValue40() {
			return value40;
		}

		public String getValue59() {
			return value59;
		}

		public String getValue60() {
			return value60;
		}
		
		public String getValue61() {
			return value61;
		}

		public String getValue62() {
			return value62;
		}

		public String getValue63() {
			return value63;
		}
		
		public String getValue64() {
			return value64;
		}

		public String getValue65() {
			return value65;
		}
		
		public String getValue66() {
			return value66;
		}
		
		public String getValue67() {
			return value67;
		}

		public String getValue68() {
			return value68;
		}
		
		
		public String getValue1() {
			return value1;
		}

		public String getValue2() {
			return value2;
		}

		public String getValue3() {
			return value3;
		}
		
		public String getValue4() {
			return value4;
		}

		public String getValue5() {
			return value5;
		}
		
		public String getValue6() {
			return value6;
		}
		
		public String getValue7() {
			return value7;
		}

		public String getValue8() {
			return value8;
		}
		
		

		public String getValue26() {
			return value26;
		}

		public String getValue27() {
			return value27;
		}

		public String getValue28() {
			return value28;
		}

		@Override
		public int describeContents() {
			return 0;
		}
		
		public String getValue29() {
			return value29;
		}
		
		public String getValue30() {
			return value30;
		}
		
		public String getValue31() {
			return value31;
		}

		/**
		 * Null unless the value25 constructor was used; DealsListAdapter calls equals on it
		 * directly.
		 */
		public String getValue32() {
			return value32;
		}
		
		
		public String getValue41() {
			return value41;
		}

		public String getValue42() {
			return value42;
		}

		public String getValue43() {
			return value43;
		}
		
		public String getValue44() {
			return value44;
		}
		
		public String getValue46() {
			return value46;
		}
		
		public String getValue47() {
			return value47;
		}
		
		public String getValue48() {
			return value48;
		}
		
		
		public String getValue19() {
			return value19;
		}

		public String getValue20() {
			return value20;
		}
		
		public String getValue21() {
			return value21;
		}

		public String getValue22() {
			return value22;
		}

		public String getValue23() {
			return value23;
		}

		@Override
		public String toString() {
			return "LanleNixWebserviceResponse [title=" + title + "]";
		}

		public String getValue24() {
			return value24;
		}
		
		public String getValue13() {
			return value13;
		}

		public String getValue11() {
			return value11;
		}
		
		@Override
		public void writeToParcel(Parcel out, int flags) {
			out.writeString(value14);
			out.writeString(value15);
			out.writeString(value16);
			out.writeString(value17);
			out.writeString(value18);
		}

		public String getValue12() {
			return value12;
		}
		
		public String getValue14() {
			return value14;
		}
		
		public String getValue15() {
			return value15;
		}
	}
