/*
 * Routes a response by its operation tag. GET_PREFERRED_LOCATION is parsed into filtered saved
 * places, while UPDATE, DELETE and ADD share a parser that returns the raw text. Each case goes
 * through parseStatusResultStrict with the operation ID, and any other tag yields buildError.
 */
package app.location2;

import app.model3.BaseResponseParser;

import result.ApiResult;

public final class PreferredLocationProvider extends BaseResponseParser {

   @Override
   public final ApiResult<Object> parseResponse(String response, String tag, int operationId) {
      switch (tag) {
      case "GET_PREFERRED_LOCATION":
         return this.parseStatusResultStrict(response, operationId, new GetPreferredLocationParser(this));
      case "UPDATE_PREFERRED_LOCATION":
         return this.parseStatusResultStrict(response, operationId, new PreferredLocationOperationParser(this));
      case "DELETE_PREFERRED_LOCATION":
         return this.parseStatusResultStrict(response, operationId, new PreferredLocationOperationParser(this));
      case "ADD_PREFERRED_LOCATION":
         return this.parseStatusResultStrict(response, operationId, new PreferredLocationOperationParser(this));
      default:
         return this.buildError(operationId, response);
      }
   }
}
