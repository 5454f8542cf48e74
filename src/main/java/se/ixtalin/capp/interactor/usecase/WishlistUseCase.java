/*
 * Loads the wishlist for the current account and maps it into the business model. The useNetwork
 * flag chooses between the default strategy and local storage. The wishlist URL is derived from
 * the stored account data, and both the strategy and the URL are set on the wishlist repository
 * before it loads.
 */
package se.ixtalin.capp.interactor.usecase;

import androidx.annotation.NonNull;

import se.ixtalin.capp.models.business.mapper.WishListMapper;
import se.ixtalin.capp.models.business.mapper.wishlist.WishlistUrlMapper;
import se.ixtalin.capp.models.business.wishlist.WishListModel;
import se.ixtalin.data.api.entity.response.wishlist.WishListEntity;
import se.ixtalin.data.repository.MyAccountRepository;
import se.ixtalin.data.repository.WishListRepository;
import se.ixtalin.data.repository.strategy.DefaultStrategy;
import se.ixtalin.data.repository.strategy.LocalStorageStrategy;
import se.ixtalin.data.repository.strategy.Strategy;

public class WishlistUseCase implements NoArgUseCase<WishListModel> {

    protected WishListRepository wishlistRepository;
    protected MyAccountRepository myAccountRepository;
    /**
     * Fixed at construction, and it decides the repository strategy on every perform.
     */
    protected boolean useNetwork;

    public WishlistUseCase(@NonNull WishListRepository wishlistRepository,
                           @NonNull MyAccountRepository myAccountRepository,
                           boolean useNetwork) {
        this.wishlistRepository = wishlistRepository;
        this.myAccountRepository = myAccountRepository;
        this.useNetwork = useNetwork;
    }

    @Override
    public WishListModel perform() throws Exception {
        final Strategy strategy = useNetwork ? new DefaultStrategy() : new LocalStorageStrategy();
        // The account is loaded before the wishlist repository is configured, so if this load
        // throws, perform ends before setStrategy or setWishListUrl is called.
        final String currentTravelCompanionUrl =
                new WishlistUrlMapper().map(myAccountRepository.load());

        wishlistRepository.setStrategy(strategy);
        // The strategy and URL are both set before load, so load runs with the choices made in
        // this call.
        wishlistRepository.setWishListUrl(currentTravelCompanionUrl);

        final WishListEntity entity = wishlistRepository.load();
        // Any exception from loading or mapping propagates, because perform declares throws
        // Exception.
        return new WishListMapper().toBusiness(entity);
    }
}
