/*
 * A named attribute value that sorts by name, travels in a Parcel as its name alone, and is read
 * from and written to an XML item element. Static helpers turn the category numbers 1 to 5
 * (location, store, unit, helper, type) into a display label or a storage key.
 */
package com.solsazo.mypartyplanner;

import android.os.Parcel;
import android.os.Parcelable;

import com.solsazo.common.AppUtils;
import com.solsazo.common.XmlUtils;
import com.solsazo.mypartyplannerlite.R;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class AttributeItem implements Parcelable, Comparable<AttributeItem>
{
	protected String name;
	
	public AttributeItem()
	{
		
	}
	
	public AttributeItem(String attributeName)
	{
		name = attributeName;
	}
	
	public String getName()
	{
		return name;
	}
	
	public void setName(String value)
	{
		name = value;
	}
	
	@Override
	public int compareTo(AttributeItem another)
	{
		// Case-sensitive order on names; both names must be non-null.
		return getName().compareTo(another.getName());
	}
	
	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// Only the name is written, so the CREATOR has exactly one string to read back.
		dest.writeString(this.name);		
	}

	public static final Parcelable.Creator<AttributeItem> CREATOR = new AttributeItemCreator();
		
	@Override
	public String toString()
	{
		return getName();
	}
	
	public static String categoryLabel(int category, AppUtils helper)
	{
		switch (category)
		{
			case 1:
				return helper.getString(R.string.labelLocation);
			case 2:
				return helper.getString(R.string.labelStore);
			case 3:
				return helper.getString(R.string.labelUnit);
			case 4:
				return helper.getString(R.string.labelHelper);
			case 5:
				return helper.getString(R.string.labelType);
		}
		
		// Any category outside 1 to 5 gets an empty label.
		return "";
	}
	
	public static String categoryKey(int category)
	{
		switch (category)
		{
			case 1:
				return "location";
			case 2:
				return "store";
			case 3:
				return "unit";
			case 4:
				return "helper";
			case 5:
				return "type";
		}
		
		// These keys are what the attribute listeners pass to storage when replacing values;
		// unknown categories give an empty string.
		return "";
	}
	
	public void loadFromXml(Node itemNode)
	{
		NamedNodeMap attributes = itemNode.getAttributes();

		// An element without a name attribute leaves the current name unchanged.
		if (attributes.getNamedItem("name") != null)
			this.setName(XmlUtils.unescape(attributes.getNamedItem("name").getNodeValue()));
	}
	
	public String toXml()
	{
		String indent = "\t\t";
		// For example, a name of cake yields two tabs, <item name='cake'/> and a newline; the name
		// goes through XmlUtils.escape, matching the unescape in loadFromXml.
		return indent + "<item name='" + XmlUtils.escape(this.getName()) + "'/>\n";
	}
}
