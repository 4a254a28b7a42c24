package standin;

/** Answers one endpoint of the stand-in server; returns the reply (map, list or JSON) to send as JSON. */
interface Handler {
    Object on(Req q);
}
