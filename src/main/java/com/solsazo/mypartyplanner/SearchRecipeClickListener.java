/*
 * Opens a web dialog for the named dish, using the recipe's saved URL when it has a non-empty one.
 * Otherwise it searches for "recipe" plus the encoded name, so "apple pie" becomes apple%20pie.
 * Its save button copies the current URL back through SaveUrlClickListener.
 */
package com.solsazo.mypartyplanner;

import android.net.Uri;
import android.view.View;

import com.solsazo.mypartyplannerlite.R;

class SearchRecipeClickListener implements View.OnClickListener {
	final ItemDetailActivity activity;
	final Dish recipe;
	SearchRecipeClickListener(ItemDetailActivity activity, Dish recipe) {
		this.activity = activity;
		this.recipe = recipe;
	}

	@Override
	public void onClick(View v) {
		String dishName = activity.itemNameText.getText().toString().trim();
		String url = recipe != null && recipe.getUrl() != null && !recipe.getUrl().equalsIgnoreCase("") ? 
						recipe.getUrl() : "http://www.google.com/search?q=recipe+" + Uri.encode(dishName);
		activity.util.showWebDialog(dishName, url, activity.util.getString(R.string.labelSaveUrl),
										new SaveUrlClickListener(this));
	}
}
