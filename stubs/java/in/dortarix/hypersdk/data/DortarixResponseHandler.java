// A stand-in for the payment SDK's response handler (in.dortarix hypersdk), which isn't served
// here. The app only names the type; the stand-in SDK passes null for it.
package in.dortarix.hypersdk.data;

public interface DortarixResponseHandler {
}
