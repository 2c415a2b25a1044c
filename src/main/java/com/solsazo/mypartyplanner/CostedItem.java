/*
 * Holds the cost of one party item as two sets of values, estimated and actual, each made of a
 * flat total plus per-adult and per-kid rates. When the costPerPerson flag is set, describe
 * computes costs from the rates. Estimated costs multiply the rates by the party's invited counts,
 * and actual costs multiply them by the party's coming counts. Otherwise describe shows the flat
 * totals. The same fields round-trip through XML attributes (toXml and fromXml) and through a
 * Parcel that CostItemCreator reads back in write order.
 */
package com.solsazo.mypartyplanner;

import android.os.Parcel;
import android.os.Parcelable;

import com.solsazo.common.AppUtils;
import com.solsazo.mypartyplannerlite.R;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class CostedItem extends PartyItem {
    /**
     * Android finds this static CREATOR field to unparcel instances, and it delegates to
     * CostItemCreator.
     */
    public final static Parcelable.Creator<CostedItem> CREATOR =new CostItemCreator();

    private double estimatedTotal;
    private double estimatedPerAdult;
    private double estimatedPerKid;

    private double actualTotal;
    private double actualPerAdult;
    private double actualPerKid;

    /**
     * Chooses whether describe shows rate-based costs or the flat totals. It does not change what
     * is stored or serialized.
     */
    private boolean costPerPerson = false;

    /**
     * Returns the attribute parsed as a double, or 0.0 when the attribute is absent or not a
     * number. For example, "12.5" gives 12.5 and "abc" gives 0.0.
     */
    private double parseCostAttribute(NamedNodeMap attributes, String nodeName) {
        Node att = attributes.getNamedItem(nodeName);
        if (att != null) {
            try {
                return Double.parseDouble(attributes.getNamedItem(nodeName).getNodeValue());
            } catch (NumberFormatException nfe) {
            }
        }

        return 0.0;
    }

    /**
     * Sums the per-adult and per-kid actual rates times the party's coming guests. For example,
     * rates 10.0 and 5.0 with 3 adults and 2 kids coming give 30.0 + 10.0 = 40.0. It returns 0.0
     * when both rates are zero or less, and a head count of zero or below adds nothing.
     */
    public double actualCost(Party party) {
        double cost = 0.0;

        if (getActualPerAdult() > 0.0 || getActualPerKid() > 0.0) { //cost scales with the number of attending guests
            if (party.comingAdults > 0) {
                cost += getActualPerAdult() * party.comingAdults;
            }
            if (party.comingKids > 0) {
                cost += getActualPerKid() * party.comingKids;
            }
        }

        return cost;
    }

    @Override
    public String describe(AppUtils settings, Party party) {
        // The line starts from the base item's text. Cost labels are appended only for positive
        // amounts.
        String line=super.toString();

        String costDesc = "";

        // In per-person mode the estimate is computed from the rates and the invited counts, so
        // the stored estimatedTotal is ignored here.
        double guestCost = isCostPerPerson()?estimatedCost(party):getEstimatedTotal();
        if (guestCost > 0.0) {
            // Trailing tabs separate the estimate from an actual cost that may follow.
            costDesc += settings.getString(R.string.labelEstimated) + ": " + AppUtils.formatCurrency(guestCost) + "\t\t";
        }
        guestCost = isCostPerPerson()?actualCost(party):getActualTotal();
        if (guestCost > 0.0) {
            costDesc += settings.getString(R.string.labelActual) + ": " + AppUtils.formatCurrency(guestCost);
        }

        // When neither cost is positive, the line is returned unchanged, with no trailing tabs or
        // newline.
        if (!costDesc.isEmpty()) {
            line += "\t\t" + costDesc + "\n";
        }

        return line;
    }

    public void setActualPerAdult(double actualPerAdult) {
        this.actualPerAdult = actualPerAdult;
    }

    @Override
    protected void copyFrom(PartyItem item) {
        super.copyFrom(item);

        // The cast throws ClassCastException unless the source is also a CostedItem.
        CostedItem costed = (CostedItem) item;

        setEstimatedTotal(costed.getEstimatedTotal());
        setEstimatedPerAdult(costed.getEstimatedPerAdult());
        setEstimatedPerKid(costed.getEstimatedPerKid());
        setActualTotal(costed.getActualTotal());
        setActualPerAdult(costed.getActualPerAdult());
        setActualPerKid(costed.getActualPerKid());

        setCostPerPerson(costed.isCostPerPerson());
    }

    @Override
    public void fromXml(Node node) {
        // Every cost attribute below is looked up in this one map. An absent attribute resets its
        // field to 0.0 rather than keeping the current value.
        NamedNodeMap attributes = node.getAttributes();

        super.fromXml(node);

        estimatedTotal = parseCostAttribute(attributes, "estimatedCostTotal");
        estimatedPerAdult = parseCostAttribute(attributes, "estimatedCostPerAdult");
        estimatedPerKid = parseCostAttribute(attributes, "estimatedCostPerKid");

        actualTotal = parseCostAttribute(attributes, "actualCostTotal");
        actualPerAdult = parseCostAttribute(attributes, "actualCostPerAdult");
        actualPerKid = parseCostAttribute(attributes, "actualCostPerKid");

        // costPerPerson keeps its current value when the attribute is absent. Boolean.parseBoolean
        // yields true only for "true", ignoring case.
        if (attributes.getNamedItem("costPerPerson") != null) {
            setCostPerPerson(Boolean.parseBoolean(attributes.getNamedItem("costPerPerson").getNodeValue()));
        }
    }

    /**
     * Works like actualCost but uses the invited counts. For example, estimated rates 8.0 per
     * adult and 4.0 per kid with 5 adults and 3 kids invited give 40.0 + 12.0 = 52.0.
     */
    public double estimatedCost(Party party) {
        double cost = 0.0;

        if (getEstimatedPerAdult() > 0.0 || getEstimatedPerKid() > 0.0) { //cost scales with the number of invited guests
            if (party.invitedAdults > 0) {
                cost += (getEstimatedPerAdult()) * party.invitedAdults;
            }
            if (party.invitedKids > 0) {
                cost += (getEstimatedPerKid()) * party.invitedKids;
            }
        }

        return cost;
    }

    public void setActualPerKid(double actualPerKid) {
        this.actualPerKid = actualPerKid;
    }

    public void setCostPerPerson(boolean costPerPerson) {
        this.costPerPerson = costPerPerson;
    }

    public void setActualTotal(double actualTotal) {
        this.actualTotal = actualTotal;
    }

    public void setEstimatedPerAdult(double estimatedPerAdult) {
        this.estimatedPerAdult = estimatedPerAdult;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setEstimatedPerKid(double estimatedPerKid) {
        this.estimatedPerKid = estimatedPerKid;
    }

    public void setEstimatedTotal(double estimatedTotal) {
        this.estimatedTotal = estimatedTotal;
    }

    /**
     * Builds one self-closing item element. costPerPerson is always written. A cost attribute is
     * written only when its value is above zero, and fromXml reads an absent attribute back as
     * 0.0.
     */
    @Override
    public String toXml() {
        StringBuilder sb = new StringBuilder();

        sb.append("\t\t<item ");
        sb.append(super.attributesXml());
        sb.append(" costPerPerson='");
        sb.append(Boolean.toString(isCostPerPerson()));
        if (estimatedTotal > 0.0) {
            // Each appended attribute begins with the quote that closes the previous value, so the
            // values stay quoted whichever attributes are skipped.
            sb.append("' estimatedCostTotal='");
            sb.append(Double.toString(estimatedTotal));
        }
        if (estimatedPerAdult > 0.0) {
            sb.append("' estimatedCostPerAdult='");
            sb.append(Double.toString(estimatedPerAdult));
        }
        if (estimatedPerKid > 0.0) {
            sb.append("' estimatedCostPerKid='");
            sb.append(Double.toString(estimatedPerKid));
        }
        if (actualTotal > 0.0) {
            sb.append("' actualCostTotal='");
            sb.append(Double.toString(actualTotal));
        }
        if (actualPerAdult > 0.0) {
            sb.append("' actualCostPerAdult='");
            sb.append(Double.toString(actualPerAdult));
        }
        if (actualPerKid > 0.0) {
            sb.append("' actualCostPerKid='");
            sb.append(Double.toString(actualPerKid));
        }
        // Closes the quote of the last attribute written, whether that is costPerPerson or a cost.
        sb.append("'");
        sb.append(" />\n");

        return sb.toString();
    }

    public double getActualPerAdult() {
        return actualPerAdult;
    }

    public double getActualPerKid() {
        return actualPerKid;
    }

    public double getActualTotal() {
        return actualTotal;
    }

    public double getEstimatedPerAdult() {
        return estimatedPerAdult;
    }

    public double getEstimatedPerKid() {
        return estimatedPerKid;
    }

    public double getEstimatedTotal() {
        return estimatedTotal;
    }

    public boolean isCostPerPerson() {
        return costPerPerson;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass fields go first, followed by six doubles in a fixed order and then the
        // flag. CostItemCreator must read them in this same sequence.
        super.writeToParcel(dest, flags);

        dest.writeDouble(estimatedTotal);
        dest.writeDouble(estimatedPerAdult);
        dest.writeDouble(estimatedPerKid);
        dest.writeDouble(actualTotal);
        dest.writeDouble(actualPerAdult);
        dest.writeDouble(actualPerKid);
        dest.writeInt(costPerPerson?1:0);
    }
}
