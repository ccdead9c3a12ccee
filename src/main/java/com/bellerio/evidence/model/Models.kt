package com.bellerio.evidence.model

/** Models of the evidence contracts, which no page uses yet. */
class EvidenceModel

class EvidenceDetailModel

class EvidencePdfModel
