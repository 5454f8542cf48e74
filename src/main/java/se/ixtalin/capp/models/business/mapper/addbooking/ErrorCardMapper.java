/*
 * Builds an ErrorCardModel from a response Item, or returns null for a null item. Analytics and
 * links go through the injected AnalyticsMapper and ResponseLinkMapper, and title, text and the
 * chat access key are copied over. The card type is chosen from the item's type string.
 */
package se.ixtalin.capp.models.business.mapper.addbooking;

import se.ixtalin.capp.models.business.addbooking.ErrorCardModel;
import se.ixtalin.capp.models.business.mapper.Mapper;
import se.ixtalin.capp.models.business.mapper.ResponseLinkMapper;
import se.ixtalin.capp.models.business.mapper.search.AnalyticsMapper;
import se.ixtalin.data.api.entity.response.addbooking.Item;

public class ErrorCardMapper implements Mapper<Item, ErrorCardModel> {

  /**
   * Compared case-insensitively, so "BoldChat" or "BOLDCHAT" also select the chat card.
   */
  private static final String BOLD_CHAT_TYPE = "boldchat";
  private static final String WEB_TYPE = "web";

  private final ResponseLinkMapper linkMapper;
  private final AnalyticsMapper analyticsMapper;

  public ErrorCardMapper(ResponseLinkMapper linkMapper, AnalyticsMapper analyticsMapper) {
    this.linkMapper = linkMapper;
    this.analyticsMapper = analyticsMapper;
  }

  @Override
  public ErrorCardModel map(Item source) {
    // Callers get null instead of a card here and must handle that case.
    if (source == null) {
      return null;
    }
    // Calling equalsIgnoreCase on the constant means a null type gives false rather than throwing,
    // so it reaches the WEB branch.
    int type = BOLD_CHAT_TYPE.equalsIgnoreCase(source.getType())
        ? ErrorCardModel.ContactCardType.BOLD_CHAT
        : ErrorCardModel.ContactCardType.WEB;

    // A null or unrecognised type falls back to WEB, the web card. Links and the chat key are
    // guarded because their parent objects may be absent, and they become null instead.
    return new ErrorCardModel.Builder()
        .analytics(analyticsMapper.map(source.getAnalytics()))
        .imageLink(source.getLinks() != null ? linkMapper.map(source.getLinks().getImage()) : null)
        .webLink(source.getLinks() != null ? linkMapper.map(source.getLinks().getWeb()) : null)
        .title(source.getTitle())
        .subTitle(source.getText())
        .type(type)
        .boldChatApiKey(source.getBoldChat() != null ? source.getBoldChat().getAccessKey() : null)
        .build();
  }
}
