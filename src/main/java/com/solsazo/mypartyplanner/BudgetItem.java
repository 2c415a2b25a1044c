/*
 * Tracks estimated and actual costs for one party item, either as a total or as per-adult and
 * per-kid rates, chosen by costPerPerson. Rates become amounts through the party's head counts:
 * estimates use invited adults and kids, and actual costs use those coming. describeWith picks the
 * total or the per-person amount for each of the two and formats them. loadFromNode, toXml and
 * writeToParcel carry the six costs and the flag.
 */
package com.solsazo.mypartyplanner;

import android.os.Parcel;
import android.os.Parcelable;

import com.solsazo.common.Localizer;
import com.solsazo.mypartyplannerlite.R;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class BudgetItem extends Item {
	
	private double estimatedCostTotal;
	private double estimatedCostPerAdult;
	private double estimatedCostPerKid;
	private double actualCostTotal;
	private double actualCostPerAdult;
	private double actualCostPerKid;
	private boolean costPerPerson = false;
	
	private double parseCost(NamedNodeMap attributes, String key) {
		// A missing or unparsable value gives 0.
		double cost = 0;
		
		if (attributes.getNamedItem(key) != null) {
			try {
				cost = Double.parseDouble(
						attributes.getNamedItem(key).getNodeValue());
			} catch (NumberFormatException ignored){}
		}

		return cost;
	}
	
	public double estimateFor(Party party){
		double cost = 0;
		
		// Per-person rates are used only when one of them is positive. 10 per adult and 5 per kid
		// with 8 adults and 4 kids invited gives 80 + 20 = 100, and head counts of 0 or less add
		// nothing.
		if (getEstimatedCostPerAdult() > 0 
				|| getEstimatedCostPerKid() > 0) {
			if (party.invitedAdults > 0) {
				cost += getEstimatedCostPerAdult() * party.invitedAdults;
			}
			if (party.invitedKids > 0) {
				cost += getEstimatedCostPerKid() * party.invitedKids;
			}
		}
		
		return cost;
	}
	
	protected void copyFrom(Item item) {
		// The cast requires a BudgetItem source; anything else throws ClassCastException.
		super.copyFrom(item);
		setEstimatedCostTotal(
				((BudgetItem)item).getEstimatedCostTotal());
		setEstimatedCostPerAdult(
				((BudgetItem)item).getEstimatedCostPerAdult());
		setEstimatedCostPerKid(
				((BudgetItem)item).getEstimatedCostPerKid());
		setActualCostTotal(
				((BudgetItem)item).getActualCostTotal());
		setActualCostPerAdult(
				((BudgetItem)item).getActualCostPerAdult());
		setActualCostPerKid(
				((BudgetItem)item).getActualCostPerKid());
		setCostPerPerson(
				((BudgetItem)item).isCostPerPerson());
	}
	
	public void loadFromNode(Node item) {		
		NamedNodeMap attributes = item.getAttributes();
		super.loadFromNode(item);
		
		// Every cost is overwritten, so an absent attribute resets it to 0, while an absent
		// costPerPerson keeps the current flag.
		estimatedCostTotal = parseCost(attributes, "estimatedCostTotal");
		estimatedCostPerAdult = parseCost(attributes, "estimatedCostPerAdult");
		estimatedCostPerKid = parseCost(attributes, "estimatedCostPerKid");
		actualCostTotal = parseCost(attributes, "actualCostTotal");
		actualCostPerAdult = parseCost(attributes, "actualCostPerAdult");
		actualCostPerKid = parseCost(attributes, "actualCostPerKid");
		
		if (attributes.getNamedItem("costPerPerson") != null){
			setCostPerPerson(Boolean.parseBoolean(
					attributes.getNamedItem("costPerPerson").getNodeValue()));
		}
		
	}	
	
	public String describeWith(Localizer localizer, Party party){

		String description = super.toString();
		String costs = "";

		// With costPerPerson set, the estimate comes from the invited counts and the actual cost
		// from the coming counts; otherwise the stored totals are used. Each part is shown only
		// when its amount is positive, and the result falls back to the base text when neither is.
		double estimate = isCostPerPerson() 
				? estimateFor(party) : getEstimatedCostTotal();
		if (estimate > 0){
			costs = localizer.getString(R.string.labelEstimated) + ": " 
					+ Localizer.formatCurrency(estimate) + "\t\t";
		}
		
		double actual = isCostPerPerson() 
				? actualCostFor(party) : getActualCostTotal();
		if (actual > 0){
			costs += localizer.getString(R.string.labelActual) + ": " 
					+ Localizer.formatCurrency(actual);
		}

		return (!costs.isEmpty()) ? description + "\t\t" + costs + "\n" : description;
	}	
	
	/**
	 * Same rule as estimateFor, but with coming rather than invited adults and kids, so 10 per
	 * adult with 6 adults coming gives 60 even if 8 were invited.
	 */
	public double actualCostFor(Party party){
		double cost = 0;
		
		if (getActualCostPerAdult() > 0 
				|| getActualCostPerKid() > 0) {
			if (party.comingAdults > 0) {
				cost += getActualCostPerAdult() * party.comingAdults;
			}
			if (party.comingKids> 0) {
				cost += getActualCostPerKid() * party.comingKids;
			}
		}
		
		return cost;
	}
	
	public void setCostPerPerson(boolean costPerPerson) {
		this.costPerPerson = costPerPerson;
	}	
	
	public String toXml() {
		StringBuilder output = new StringBuilder();
		
		output.append("\t\t<item ");
		output.append(super.attributesXml());
		// Each cost's text begins by closing the previous value's quote, and the final quote
		// closes the last one. Costs of 0 or less are left out and load back as 0.
		output.append(" costPerPerson='");
		output.append(Boolean.toString(isCostPerPerson()));
		if (estimatedCostTotal > 0){
			output.append("' estimatedCostTotal='");
			output.append(Double.toString(estimatedCostTotal));
		}
		if (estimatedCostPerAdult > 0){
			output.append("' estimatedCostPerAdult='");
			output.append(Double.toString(estimatedCostPerAdult));
		}
		if (estimatedCostPerKid > 0){
			output.append("' estimatedCostPerKid='");
			output.append(Double.toString(estimatedCostPerKid));
		}
		if (actualCostTotal > 0){
			output.append("' actualCostTotal='");
			output.append(Double.toString(actualCostTotal));
		}
		if (actualCostPerAdult > 0){
			output.append("' actualCostPerAdult='");
			output.append(Double.toString(actualCostPerAdult));
		}
		if (actualCostPerKid > 0){
			output.append("' actualCostPerKid='");
			output.append(Double.toString(actualCostPerKid));
		}
		output.append("'");
		output.append(" />\n");
		
		return output.toString();
	}	
	
	//////////////// Parcelable implementation ////////////////
    
	public BudgetItem(){}
	
	public int describeContents() {
        return 0;
    }
	
    public void writeToParcel(Parcel dest, int flags) {
    	// Item's fields come first, then the six costs in field order and the flag as 1 or 0; a
    	// reader must follow the same order.
    	super.writeToParcel(dest, flags);
    	dest.writeDouble(estimatedCostTotal);
    	dest.writeDouble(estimatedCostPerAdult);
    	dest.writeDouble(estimatedCostPerKid);
    	dest.writeDouble(actualCostTotal);
    	dest.writeDouble(actualCostPerAdult);
    	dest.writeDouble(actualCostPerKid);
    	dest.writeInt(costPerPerson == true ? 1 : 0);
    }

	public static final Parcelable.Creator CREATOR = new BudgetItemCreator();
	
   //////////////// End Parcelable implementation ////////////////

	public double getEstimatedCostTotal() {
		return estimatedCostTotal;
	}

	public void setEstimatedCostTotal(double estimatedCostTotal) {
		this.estimatedCostTotal = estimatedCostTotal;
	}

	public double getEstimatedCostPerAdult() {
		return estimatedCostPerAdult;
	}

	public void setEstimatedCostPerAdult(double estimatedCostPerAdult) {
		this.estimatedCostPerAdult = estimatedCostPerAdult;
	}

	public double getEstimatedCostPerKid() {
		return estimatedCostPerKid;
	}

	public void setEstimatedCostPerKid(double estimatedCostPerKid) {
		this.estimatedCostPerKid = estimatedCostPerKid;
	}

	public double getActualCostTotal() {
		return actualCostTotal;
	}

	public void setActualCostTotal(double actualCostTotal) {
		this.actualCostTotal = actualCostTotal;
	}

	public double getActualCostPerAdult() {
		return actualCostPerAdult;
	}

	public void setActualCostPerAdult(double actualCostPerAdult) {
		this.actualCostPerAdult = actualCostPerAdult;
	}

	public double getActualCostPerKid() {
		return actualCostPerKid;
	}

	public void setActualCostPerKid(double actualCostPerKid) {
		this.actualCostPerKid = actualCostPerKid;
	}

	public boolean isCostPerPerson() {
		return costPerPerson;
	}
}
