/*
 * Models a party guest as a PartyItem with adult and kid counts, an RSVP status, contact details
 * and two name lists joined by a separator. The same fields travel three ways: copyFrom copies
 * them between instances, toXml and fromXml write and read them as attributes of an item element,
 * and writeToParcel writes them for GuestItemCreator to read back in the same order. Each path
 * first hands off to PartyItem for id, name, note and image path, then handles the guest fields.
 */
package com.solsazo.mypartyplanner;

import android.os.Parcel;
import android.os.Parcelable;

import com.solsazo.common.AppUtils;
import com.solsazo.common.XmlUtils;
import com.solsazo.mypartyplannerlite.R;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * The guest item, which contains guests
 */
public class GuestItem extends PartyItem {

    /**
     * Parcels are read back through GuestItemCreator, which must read the fields in the order
     * writeToParcel writes them.
     */
    public static final Parcelable.Creator<GuestItem> CREATOR = new GuestItemCreator();

    public enum RsvpStatus {
        Yes,
        No,
        NotYetReplied
    };

    /**
     * Counts stay zero unless set, and fromXml also falls back to zero when a count attribute is
     * not an integer.
     */
    private int adults, kids;
    /**
     * Null means no status is recorded; it is written to parcels as an empty string and left out
     * of the XML.
     */
    RsvpStatus rsvp;
    String phone, email;
    /**
     * Each holds names joined by PartyItem.listSeparator, kept up by the inherited appendName,
     * replaceName and containsName helpers.
     */
    String forEntries, forItems;

    public int getAdults() {
        return adults;
    }

    public void setAdults(int adults) {
        this.adults = adults;
    }

    public int getKids() {
        return kids;
    }

    public void setKids(int kids) {
        this.kids = kids;
    }

    public RsvpStatus getRsvp() {
        return rsvp;
    }

    public void setRsvp(RsvpStatus rsvp) {
        this.rsvp = rsvp;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    @Override
    public String getForEntries() {
        return forEntries;
    }

    @Override
    public void setForEntries(String forEntries) {
        this.forEntries = forEntries;
    }

    @Override
    public String getForItems() {
        return forItems;
    }

    @Override
    public void setForItems(String forItems) {
        this.forItems = forItems;
    }

    @Override
    protected void copyFrom(PartyItem obj) {
        super.copyFrom(obj);
        // The argument must be a GuestItem, or the cast throws ClassCastException.
        GuestItem item = (GuestItem) obj;
        setPhone(item.getPhone());
        setEmail(item.getEmail());
        setAdults(item.getAdults());
        setKids(item.getKids());
        setRsvp(item.getRsvp());
        setForEntries(item.getForEntries());
        setForItems(item.getForItems());
    }

    @Override
    public String describe(AppUtils settings, Party event) {
        String str = super.toString();
        // Counts and RSVP are added only when at least one count is positive; for 2 adults, 0 kids
        // and status Yes, the extra line is two tabs, then '2 <adults label>, 0 <kids label> Yes'.
        if (getAdults() > 0 || getKids() > 0) {
            str = str + "\t\t" + Integer.toString(getAdults()) + " " + settings.getString(R.string.labelAdults);
            str = str + ", " + Integer.toString(getKids()) + " " + settings.getString(R.string.labelKids);
            str = str + " " + (rsvp != null ? rsvp.name() : "") + "\n";
        }
        return str;
    }

    @Override
    public void fromXml(Node node) {
        NamedNodeMap nodeMap = node.getAttributes();
        super.fromXml(node);
        // A missing attribute leaves the current count unchanged, while one that is present but
        // not numeric resets the count to zero.
        if (nodeMap.getNamedItem("numberOfAdult") != null) {
            try {
                setAdults(Integer.parseInt(nodeMap.getNamedItem("numberOfAdult").getNodeValue()));
            } catch (NumberFormatException ex1) {
                setAdults(0);
            }
        }
        if (nodeMap.getNamedItem("numberOfKids") != null) {
            try {
                setKids(Integer.parseInt(nodeMap.getNamedItem("numberOfKids").getNodeValue()));
            } catch (NumberFormatException ex1) {
                setKids(0);
            }
        }
        // An empty rsvp attribute keeps the current status; any other value must exactly match a
        // constant name such as NotYetReplied, or valueOf throws IllegalArgumentException.
        if (nodeMap.getNamedItem("rsvp") != null &&
                !nodeMap.getNamedItem("rsvp").getNodeValue().equalsIgnoreCase("")) {
            setRsvp(GuestItem.RsvpStatus.valueOf(
                    nodeMap.getNamedItem("rsvp").getNodeValue()));
        }
        // Phone is read as the parser gives it; a phone never set was written as "".
        if (nodeMap.getNamedItem("phone") != null) {
            setPhone(nodeMap.getNamedItem("phone").getNodeValue());
        }
        if (nodeMap.getNamedItem("email") != null) {
            setEmail(XmlUtils.unescape(nodeMap.getNamedItem("email").getNodeValue()));
        }
        if (nodeMap.getNamedItem("forEntries") != null) {
            setForEntries(XmlUtils.unescape(nodeMap.getNamedItem("forEntries").getNodeValue()));
        }
        if (nodeMap.getNamedItem("forItems") != null) {
            setForItems(XmlUtils.unescape(nodeMap.getNamedItem("forItems").getNodeValue()));
        }
    }

    @Override
    public String toXml() {
        StringBuilder builder = new StringBuilder();
        builder.append("\t\t");
        builder.append("<item ");
        builder.append(super.attributesXml());
        builder.append(" numberOfAdult='");
        builder.append(Integer.toString(getAdults()));
        builder.append("' numberOfKids='");
        builder.append(Integer.toString(getKids()));
        // The rsvp attribute is written only when set; in both cases the quote that closes
        // numberOfKids comes from the next append.
        if (rsvp != null) {
            builder.append("' rsvp='");
            builder.append(rsvp.name());
        }
        builder.append("' phone='");
        builder.append(XmlUtils.escape(phone));
        builder.append("' email='");
        builder.append(XmlUtils.escape(email));
        builder.append("'");
        //skip values that are missing or stored as the text "null"
        if (forEntries != null && !forEntries.equalsIgnoreCase("null")) {
            builder.append(" forEntries='");
            builder.append(XmlUtils.escape(forEntries));
            builder.append("'");
        }
        if (forItems != null && !forItems.equalsIgnoreCase("null")) {
            builder.append(" forItems='");
            builder.append(XmlUtils.escape(forItems));
            builder.append("'");
        }

        builder.append(" />");
        builder.append("\n");
        return builder.toString();
    }

    //region Parcelable

    //describes object contents
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Guest fields follow the PartyItem fields, so a new field needs its matching read at the
        // same position in GuestItemCreator.
        dest.writeInt(getAdults());
        dest.writeInt(getKids());
        // A null status is written as an empty string, which GuestItemCreator turns back into
        // null.
        dest.writeString(rsvp == null ? "" : rsvp.name());
        dest.writeString(getPhone());
        dest.writeString(getEmail());
        dest.writeString(getForEntries());
        dest.writeString(getForItems());
    }

    //endregion
}
