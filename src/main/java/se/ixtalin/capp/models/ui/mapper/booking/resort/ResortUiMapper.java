/*
 * Builds a resort UI model from a ResortModel by copying scalar fields and delegating each nested
 * part to a mapper held as a field. One ResortUiMapper instance therefore reuses the same child
 * mappers across calls.
 */
package se.ixtalin.capp.models.ui.mapper.booking.resort;

import se.ixtalin.capp.models.business.booking.resort.ResortModel;
import se.ixtalin.capp.models.ui.booking.resort.ResortUiModel;
import se.ixtalin.capp.models.ui.mapper.UiMapper;
import se.ixtalin.capp.models.ui.mapper.booking.common.ExtentUiMapper;
import se.ixtalin.capp.models.ui.mapper.booking.common.FactUiMapper;
import se.ixtalin.capp.models.ui.mapper.common.LinkUiMapper;

public class ResortUiMapper implements UiMapper<ResortModel, ResortUiModel> {

    private FactUiMapper factUiMapper = new FactUiMapper();
    private InformationUiMapper informationUiMapper = new InformationUiMapper();
    private ExtentUiMapper extentUiMapper = new ExtentUiMapper();
    private LinkUiMapper linkUiMapper = new LinkUiMapper();


    @Override
    public ResortUiModel map(ResortModel resortModel) {
        // A null resort gives null. Country and hotel links go through LinkUiMapper, which returns
        // null for a link whose href is null. Slideshow links and informations go through
        // safeMapListItems, and facts go through mapList.
        return resortModel != null ? new ResortUiModel.Builder()
                .name(resortModel.getName())
                .countryLink(linkUiMapper.map(resortModel.getCountryLink()))
                .hotelLink(linkUiMapper.map(resortModel.getHotelLink()))
                .slideshowLinks(linkUiMapper.safeMapListItems(resortModel.getSlideshowLinks()))
                .facts(factUiMapper.mapList(resortModel.getFacts()))
                .informations(informationUiMapper.safeMapListItems(resortModel.getInformations()))
                .extent(extentUiMapper.map(resortModel.getExtent()))
                .id(resortModel.getId())
                .code(resortModel.getCode())
                .isMock(resortModel.isMock())
                .build() : null;
    }
}
