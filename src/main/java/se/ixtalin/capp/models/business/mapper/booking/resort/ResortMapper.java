/*
 * Converts the API resort model into the app's resort model. Links, lists, location, hierarchy,
 * extent and points of interest each go to a dedicated mapper, and scalar fields such as name, id,
 * code and the mock flag are copied; a null resort gives null.
 */
package se.ixtalin.capp.models.business.mapper.booking.resort;

import se.ixtalin.capp.models.business.mapper.LinkMapper;
import se.ixtalin.capp.models.business.mapper.Mapper;
import se.ixtalin.capp.models.business.mapper.booking.LocationMapper;
import se.ixtalin.capp.models.business.mapper.booking.common.ExtentMapper;
import se.ixtalin.capp.models.business.mapper.booking.common.FactMapper;
import se.ixtalin.capp.models.business.mapper.booking.common.HierarchyMapper;

public class ResortMapper implements Mapper<se.ixtalin.capi.models.booking.ResortModel, se.ixtalin.capp.models.business.booking.resort.ResortModel> {

    /**
     * Each collaborator is created here rather than injected, so every ResortMapper owns its own
     * set of mappers.
     */
    private FactMapper factMapper = new FactMapper();
    private InformationMapper informationMapper = new InformationMapper();
    private ExtentMapper extentMapper = new ExtentMapper();
    private LinkMapper linkMapper = new LinkMapper();
    private final LocationMapper locationMapper = new LocationMapper();
    private final HierarchyMapper hierarchyMapper = new HierarchyMapper();
    /**
     * The point-of-interest mapper shares this class's link mapper but gets a separate
     * LocationMapper instance.
     */
    private PointOfInterestMapper poiMapper = new PointOfInterestMapper(new PoiCategoryMapper(), new PoiReviewMapper(), new LocationMapper(), linkMapper);

    @Override
    public se.ixtalin.capp.models.business.booking.resort.ResortModel map(se.ixtalin.capi.models.booking.ResortModel resortModel) {
        return resortModel != null ? new se.ixtalin.capp.models.business.booking.resort.ResortModel.Builder()
                .name(resortModel.getName())
                .countryLink(linkMapper.map(resortModel.getCountryLink()))
                .hotelLink(linkMapper.map(resortModel.getHotelLink()))
                .poiLink(linkMapper.map(resortModel.getPointsOfInterestLink()))
                .weatherLink(linkMapper.map(resortModel.getWeatherLink()))
                .slideshowLinks(linkMapper.safeMapList(resortModel.getSlideShowLinks()))
                .facts(factMapper.safeMapList(resortModel.getFacts()))
                .informations(informationMapper.safeMapList(resortModel.getInformations()))
                .location(locationMapper.map(resortModel.getLocation()))
                .hierarchy(hierarchyMapper.map(resortModel.getHierarchy()))
                .extent(extentMapper.map(resortModel.getExtent()))
                .pointsOfInterest(poiMapper.safeMapList(resortModel.getPointsOfInterest()))
                .id(resortModel.getId())
                .code(resortModel.getCode())
                .isMock(resortModel.isMock())
                .build() : null;
    }
}
