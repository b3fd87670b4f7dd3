/*
 * Interface that selects a position and returns security questions for a position.
 */
package app.validation3;

import app.model.SecurityQuestion;

import java.util.ArrayList;

public interface ItemListSource {
      void select(int position);

      ArrayList<SecurityQuestion> getItems(int position);
}
