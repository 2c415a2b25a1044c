/*
 * A party item with shopping details: quantity, unit, store, a checked flag, and two lists of the
 * entries and items it is for. The fields are read from and written to XML attributes, written to
 * a Parcel for CREATOR to read back, and copied from another item. toString gives a plain-text
 * form.
 */
package com.solsazo.mypartyplanner;

import android.os.Parcel;
import android.os.Parcelable;

import com.solsazo.common.AppUtils;
import com.solsazo.common.XmlUtils;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class ShoppingItem extends PartyItem 
{
	public void setQuantity(double quantity) {
		// Every set, including the ones from XML and copyFrom, goes through AppUtils.roundTo with
		// 2 places.
		this.quantity = AppUtils.roundTo(quantity,2);
	}

	double quantity = 0;
	String unit;
	String store;
	boolean checked;
	String forEntries, forItems;
	
	@Override
	protected void copyFrom(PartyItem item2)
	{
		super.copyFrom(item2);
		// The source must be a ShoppingItem, otherwise this cast throws ClassCastException.
		ShoppingItem shop = (ShoppingItem)item2;
		
			setQuantity(shop.getQuantity());
			setUnit(shop.getUnit());
			setStore(shop.getStore());
			this.setForEntries(shop.getForEntries());
	}
	
	@Override
	public void fromXml(Node node) 
	{
		NamedNodeMap attr = node.getAttributes();
		// Attributes are fetched before super.fromXml runs. Each optional one is applied only when
		// present, so a missing attribute leaves the field's current value.
		super.fromXml(node);
		
		if (attr.getNamedItem("quantity") != null)
		{
			setQuantity(Double.parseDouble(attr.getNamedItem("quantity").getNodeValue()));
		}
		if (attr.getNamedItem("unit") != null)
		{
			setUnit(XmlUtils.unescape(attr.getNamedItem("unit").getNodeValue()));
		}
		if (attr.getNamedItem("store") != null)
		{
			setStore(XmlUtils.unescape(attr.getNamedItem("store").getNodeValue()));
		}
		if (attr.getNamedItem("isChecked") != null)
		{
			setChecked(Boolean.parseBoolean(attr.getNamedItem("isChecked").getNodeValue()));
		}
		if (attr.getNamedItem("forEntries") != null)
		{
			// List attributes are unescaped first, then passed through normalizeList before being
			// stored.
			setForEntries(normalizeList(XmlUtils.unescape(attr.getNamedItem("forEntries").getNodeValue())));
		}
		if (attr.getNamedItem("forItems") != null)
		{
			setForItems(normalizeList(XmlUtils.unescape(attr.getNamedItem("forItems").getNodeValue())));
		}
	}

	@Override
	public String getForEntries() {
		return forEntries;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	@Override
	public String getForItems() {
		return forItems;
	}

	@Override
	public void setForEntries(String forEntries) {
		this.forEntries = forEntries;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void setForItems(String forItems) {
		this.forItems = forItems;
	}

	public void setStore(String store) {
		this.store = store;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	@Override
	public String toXml()
	{
		StringBuilder sb = new StringBuilder();
		
		sb.append("\t\t<item ");
		sb.append(super.attributesXml());
		sb.append(" quantity='");
		// Quantity is always written, even when 0, while unit and store are skipped when null.
		sb.append(Double.toString(getQuantity()));
		sb.append("'");

		if (getUnit()!=null)
		{
			sb.append(" unit='");
			sb.append(XmlUtils.escape(getUnit()));
			sb.append("'");
		}
		if (getStore() != null)
		{
			sb.append(" store='");
			sb.append(XmlUtils.escape(getStore()));
			sb.append("'");
		}

		sb.append(" isChecked='");
		sb.append(Boolean.toString(isChecked()));
		sb.append("'");


		// A list equal to the text "null" in any case is left out, so that text is not saved as a
		// value.
		if (forEntries != null && !forEntries.equalsIgnoreCase("null"))
		{
			sb.append(" forEntries='");
			sb.append(XmlUtils.escape(forEntries));
			sb.append("'");
		}

		if (forItems != null && !forItems.equalsIgnoreCase("null"))
		{
			sb.append(" forItems='");
			sb.append(XmlUtils.escape(forItems));
			sb.append("'");
		}
		
		sb.append(" />\n");
		return sb.toString();
	}

	public double getQuantity() {
		return quantity;
	}

	public String getStore() {
		return store;
	}

	public String getUnit() {
		return unit;
	}

	public boolean isChecked() {
		return checked;
	}
	
	@Override
	public String toString()
	{
		String s = super.toString();

		if (quantity>0)
		{
			s+= "\t\t"+quantity + " " +unit+"\n";
		}
		if (store != null && !store.isEmpty())
		{
			s+= "("+store+")";
		}
		return s;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		out.writeDouble(quantity);
		// Null unit and store are written as empty strings, so the parcel carries no null for
		// them.
		out.writeString(unit == null ? "" : unit);
		out.writeString(store == null ? "" : store);
		out.writeInt(checked ? 1 : 0);
		// Field order and types here must match the order ShoppingItemCreator reads them.
		out.writeString(forEntries);
		out.writeString(forItems);
	}

	public static final Parcelable.Creator<ShoppingItem> CREATOR = new ShoppingItemCreator();
}
