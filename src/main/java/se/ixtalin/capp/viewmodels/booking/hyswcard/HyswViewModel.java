/*
 * Turns a HyswModel into the two URLs HyswCard uses: the main link's href as imageUrl and the
 * website link's href as hyswUrl.
 */
package se.ixtalin.capp.viewmodels.booking.hyswcard;

import se.ixtalin.capi.models.booking.HyswModel;

public class HyswViewModel {
    public String imageUrl;
    public String hyswUrl;
    private HyswViewModel() {}

    public static HyswViewModel getFrom(HyswModel hyswModel) {
        HyswViewModel viewModel = new HyswViewModel();

        if (hyswModel.getMainLink() != null) {
            viewModel.imageUrl = hyswModel.getMainLink().href;

            // hyswUrl is filled only when the main link also exists; without a main link both stay
            // null.
            if (hyswModel.getWebsiteLink() != null) {
                viewModel.hyswUrl = hyswModel.getWebsiteLink().href;
            }
        }

        return viewModel;
    }
}
