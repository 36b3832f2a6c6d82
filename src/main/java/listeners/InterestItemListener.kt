package listeners

/** Row taps of the interest list (InterestAdapter): they ask nothing of the host. */
interface InterestItemListener
