/*
 * Turns hotel facts into display rows, each a checked flag plus a line of text, and carries a flag
 * for a one-column layout.
 */
package se.ixtalin.capp.viewmodels.booking.hotelcard;

import java.util.ArrayList;
import java.util.List;

import se.ixtalin.capi.models.booking.common.Fact;

public class FactsViewModel {

    /**
     * Public and final; callers read it directly, e.g. hasFacts checks its size.
     */
    public final List<FactViewModel> factViewModels;

    private boolean oneColumn;

    public FactsViewModel(List<FactViewModel> factViewModels, boolean oneColumn) {
        this.factViewModels = factViewModels;
        this.oneColumn = oneColumn;
    }

    public boolean isOneColumn() {
        return oneColumn;
    }

    public static FactsViewModel getFrom(List<Fact> facts, boolean oneColumn) {
        final List<FactViewModel> factViewModels = new ArrayList<>();

        // facts must be non-null; an empty list yields a model with no rows.
        for (Fact fact : facts) {
            final StringBuilder text = new StringBuilder();

            text.append(fact.title);

            if (fact.description != null) {
                // E.g. title "Pool" with description "heated" gives "Pool: heated"; without a
                // description the text is just "Pool".
                text.append(": ").append(fact.description);
            }

            // fact.value becomes the row's checked flag.
            factViewModels.add(new FactViewModel(fact.value, text.toString()));
        }

        return new FactsViewModel(factViewModels, oneColumn);
    }

    public static class FactViewModel {

        public final boolean checked;
        public final String text;

        public FactViewModel(boolean checked, String text) {
            this.checked = checked;
            this.text = text;
        }
    }

}
