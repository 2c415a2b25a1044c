/*
 * Adapts a LegacyAdSource to the AdAdapter interface by forwarding each call to it; getHandler
 * reaches through the source's ad controller to fetch that controller's AdProperties.
 */
package com.amazon.device.ads;

class AdControllerWrapper implements AdAdapter {
    private final LegacyAdSource controller;

    AdControllerWrapper(final LegacyAdSource adController) {
        controller = adController;
    }

    @Override
    public int getState(final AdConfigurator.AdSize size) {
        return controller.getState(size);
    }

    @Override
    public AdErrorListener getController() {
        return controller.getAdController();
    }

    @Override
    public AdProperties getHandler() {
        return controller.getAdController().getAdProperties();
    }
}
