/*
 * Wraps one named value, such as a location, store, unit or helper, that can be sorted by name,
 * read from and written to an XML item element with a single name attribute, and sent through a
 * Parcel as just its name. Static helpers map the type numbers 1 to 4 to a key or a localized
 * label.
 */
package com.solsazo.mypartyplanner;

import android.os.Parcel;
import android.os.Parcelable;

import com.solsazo.common.Localizer;
import com.solsazo.common.XmlEscaper;
import com.solsazo.mypartyplannerlite.R;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class Attribute implements Parcelable, Comparable {
	
	protected String name;
		
	public Attribute(){};
	
	public Attribute(String name){
		this.name = name;
	}
	
	public int compareByName(Attribute item) {
		// Case-sensitive, and both names must be non-null.
		return getName().compareTo(item.getName());
	}
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}	
	
	public static String typeKey(int type) {
		// Any type other than 1 to 4 returns an empty key; typeLabel uses the same numbers and
		// also returns "" for any other type.
		String key = "";
		switch (type) {
			case 1:
				key = "location";
				break;
			case 2:
				key = "store";
				break;
			case 3:
				key = "unit";
				break;					
			case 4:
				key = "helper";
				break;
		}
		return key;
	}	
	
	public static String typeLabel(int type, Localizer localizer) {
		String label = "";
		switch (type) {
			case 1:
				label = localizer.getString(R.string.labelLocation);
				break;
			case 2:
				label = localizer.getString(R.string.labelStore);
				break;
			case 3:
				label = localizer.getString(R.string.labelUnit);
				break;					
			case 4:
				label = localizer.getString(R.string.labelHelper);
				break;
		}
		return label;
	}
	
	
	public void loadFromNode(Node item) {		
		NamedNodeMap attributes = item.getAttributes();
	
		// A missing name attribute leaves the current name unchanged.
		if (attributes.getNamedItem("name") != null){
			setName(XmlEscaper.unescape(attributes.getNamedItem("name").getNodeValue()));
		}
		
		return;
	}
	
	public String toXml() {
		StringBuilder output = new StringBuilder();
		
		output.append("\t\t<item name='");
		output.append(XmlEscaper.escape(getName()));
		output.append("'/>\n");
	
		return output.toString();
	}	
	
	public String toString(){
		return getName();
	}
	
	public int compareTo(Object another) {
		// Anything that is not an Attribute makes the cast throw ClassCastException.
		return compareByName((Attribute)another);
	}
	
	//////////////// Parcelable implementation ////////////////
    
	public static final Parcelable.Creator CREATOR = new AttributeCreator();
	
	public int describeContents() {
        return 0;
    }
	
    public void writeToParcel(Parcel dest, int flags) {
        // Only the name is written, so the name is all a reader gets back.
        dest.writeString(name);
    }
    
    //////////////// End Parcelable implementation ////////////////
}
